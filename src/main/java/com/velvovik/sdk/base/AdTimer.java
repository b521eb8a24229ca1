package com.velvovik.sdk.base;

import com.velvovik.internal.threads.TaskScheduler;

/**
 * A task that may be posted with a delay on a TaskScheduler and cancelled later. The scheduler
 * hands itself over through setHandler before posting; implementations keep it to remove the
 * pending post. The paired names (setHandler/setTimeoutHandler, stop/cancelTimeout/cancel,
 * isRunning/hasTimeoutHandler) are one operation each: an implementation overrides one of a pair.
 */
public interface AdTimer extends Runnable {

    default boolean hasTimeoutHandler() {
        return false;
    }

    default boolean isRunning() {
        return hasTimeoutHandler();
    }

    default void setTimeoutHandler(TaskScheduler handler) {
    }

    default void setHandler(TaskScheduler handler) {
        setTimeoutHandler(handler);
    }

    default void stop() {
    }

    default void cancelTimeout() {
        stop();
    }

    default void cancel() {
        cancelTimeout();
    }
}
