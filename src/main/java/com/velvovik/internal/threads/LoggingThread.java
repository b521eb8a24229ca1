/*
 * Runs its target like a plain Thread, but catches any Throwable and passes it with the thread
 * name to ServiceLocator.onUncaughtError instead of letting it propagate.
 */
package com.velvovik.internal.threads;

import com.velvovik.internal.services.ServiceLocator;

public final class LoggingThread extends Thread {

    public final String threadName;

    public LoggingThread(ThreadGroup group, Runnable target, String threadName) {
        // A stack size of 0 leaves the choice to the runtime.
        super(group, target, threadName, 0L);
        this.threadName = threadName;
    }

    @Override
    public final void run() {
        try {
            super.run();
        } catch (Throwable e) {
            ServiceLocator.onUncaughtError(threadName, e);
        }
    }

}
