/*
 * Adapts an ExecutorService to the plain Executor interface; execute hands each task straight to
 * the wrapped service, whose threads run it.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Hands tasks to the wrapped pool.
 */
public final class WrappedExecutor implements Executor {
    public final ExecutorService executor;

    public WrappedExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
