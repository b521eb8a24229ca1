package app.dispatch2;

import adapters.DispatcherAdapters;

import executor.WrappedExecutor;

import scheduling.TaskDispatcher;

public interface AppDispatcher {
    /**
     * Builds a new dispatcher over getExecutor() on every call unless an implementation overrides
     * this to return a kept instance.
     */
    default TaskDispatcher getScope() {
        return DispatcherAdapters.fromExecutor(getExecutor());
    }

    WrappedExecutor getExecutor();
    default void execute2(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
