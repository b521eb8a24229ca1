/*
 * Interface for anything that owns a WrappedExecutor. By default, getScope wraps that executor in
 * a new coroutine dispatcher on every call, and execute2 just forwards a runnable to it.
 */
package app.dispatch2;

import kotlinx.coroutines.ExecutorsKt;

import executor.WrappedExecutor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface AppDispatcher {
    default CoroutineDispatcher getScope() {
        return ExecutorsKt.from(getExecutor());
    }

    WrappedExecutor getExecutor();
    default void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
