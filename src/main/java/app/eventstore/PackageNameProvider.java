package app.eventstore;

import android.content.Context;

import inject.ValueSource;
import inject.factory.InstanceFactory;

public final class PackageNameProvider implements InstanceFactory {
    public final ValueSource<Context> contextProvider;

    @Override
    public final Object get() {
        String packageName = contextProvider.get().getPackageName();
        // A null package name throws here, so get() never returns null.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public PackageNameProvider(ValueSource<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

}
