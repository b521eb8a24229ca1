package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velvovik.sdk.base.AdTimer;

/**
 * A Handler that posts AdTimer tasks with a delay in milliseconds and tells each task where it was
 * posted, so the task can cancel itself. A timer still running after its run (isRunning) runs
 * again after the same delay: a repeating timer stops by clearing its running state or by
 * removing itself from the handler.
 */
public final class TaskScheduler extends Handler {

    public TaskScheduler(Looper looper) {
        super(looper);
    }

    /** Posts the timer after delayMs and returns it. */
    public AdTimer schedule(int delayMs, AdTimer task) {
        task.setHandler(this);
        Message message = Message.obtain(this, task);
        message.arg1 = Math.max(0, delayMs);
        sendMessageDelayed(message, message.arg1);
        return task;
    }

    @Override
    public void dispatchMessage(Message message) {
        int period = message.arg1;
        Runnable callback = message.getCallback();
        super.dispatchMessage(message);
        if (period > 0 && callback instanceof AdTimer && ((AdTimer) callback).isRunning()) {
            schedule(period, (AdTimer) callback);
        }
    }

    /** Posts any task after delayMs; a plain Runnable is wrapped so it can still be cancelled. */
    public AdTimer schedule(int delayMs, Runnable task) {
        return schedule(delayMs, task instanceof AdTimer ? (AdTimer) task : new Wrapper(task));
    }

    public AdTimer runDelayed(int delayMs, Runnable task) {
        return schedule(delayMs, task);
    }

    public AdTimer postDelayed(int delayMs, Runnable task) {
        return schedule(delayMs, task);
    }

    /** A cancellable timer around a plain Runnable. */
    static final class Wrapper implements AdTimer {
        private final Runnable task;
        private TaskScheduler handler;

        Wrapper(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            handler = null;
            task.run();
        }

        @Override
        public boolean hasTimeoutHandler() {
            return handler != null;
        }

        @Override
        public void setTimeoutHandler(TaskScheduler handler) {
            this.handler = handler;
        }

        @Override
        public void cancelTimeout() {
            TaskScheduler scheduler = handler;
            if (scheduler != null) scheduler.removeCallbacks(this);
            handler = null;
        }
    }
}
