/*
 * Implements the dispatcher interface over a caller-supplied ExecutorService. Work given to
 * getExecutor or getScope runs on that service, while mainExecutor is a separate executor that
 * posts runnables to the main looper's queue.
 */
package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.ExecutorsKt;

import executor.WrappedExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainThreadDispatcher implements AppDispatcher {
    public final WrappedExecutor executor;

    public final CoroutineDispatcher scope;

    /**
     * Bound to the main looper explicitly, so this object can be built on any thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Executor mainExecutor = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };

    public MainThreadDispatcher(ExecutorService executorService) {
        this.executor = new WrappedExecutor(executorService);
        // Built once and reused, unlike the interface default, which creates a new dispatcher on
        // each getScope call.
        this.scope = ExecutorsKt.from(executor);
    }

    @Override
    public final CoroutineDispatcher getScope() {
        return scope;
    }

    @Override
    public final WrappedExecutor getExecutor() {
        return executor;
    }
}
