package com.velvovik.internal.threads;

import android.os.Handler;
import android.os.Looper;

import com.velvovik.sdk.base.AdTimer;

/**
 * A Handler that posts AdTimer tasks with a delay in milliseconds and tells each task where it was
 * posted, so the task can cancel itself.
 */
public final class TaskScheduler extends Handler {

    public TaskScheduler(Looper looper) {
        super(looper);
    }

    /** Posts the timer after delayMs and returns it. */
    public AdTimer schedule(int delayMs, AdTimer task) {
        task.setHandler(this);
        postDelayed(task, Math.max(0, delayMs));
        return task;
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
