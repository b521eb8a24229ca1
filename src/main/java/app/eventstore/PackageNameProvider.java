/*
 * Injection provider that returns the package name of the Context from another provider, fetching
 * the Context anew on each get call and throwing NullPointerException instead of returning null.
 */
package app.eventstore;

import android.content.Context;

import javax.inject.Provider;

public final class PackageNameProvider implements Provider {
    public final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        String packageName = contextProvider.get().getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    public PackageNameProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

}
