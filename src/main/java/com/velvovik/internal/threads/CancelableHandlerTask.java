/*
 * Base for timeout tasks that record the TaskScheduler they were posted on. cancelTimeout removes
 * this task's pending posts from that scheduler, a Handler, and then forgets it. hasTimeoutHandler
 * is true only while a scheduler is recorded.
 */
package com.velvovik.internal.threads;

import android.os.Handler;

import com.velvovik.sdk.base.AdTimer;

public abstract class CancelableHandlerTask implements AdTimer {

    public TaskScheduler handler;

    @Override
    public final boolean hasTimeoutHandler() {
        return handler != null;
    }

    @Override
    public final void setTimeoutHandler(TaskScheduler handler) {
        this.handler = handler;
    }

    @Override
    public final void cancelTimeout() {
        Handler scheduler = handler;
        if (scheduler != null) {
            scheduler.removeCallbacks(this);
        }
        handler = null;
    }

}
