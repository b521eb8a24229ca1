/*
 * A startup component: the classes in dependencies are created first, then create builds its value
 * from the context.
 */
package app.startup;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Initializer<T> {

    @NonNull
    T create(@NonNull Context context);

    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
