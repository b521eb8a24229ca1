package com.velvovik.sdk.base;

import android.os.Looper;

import com.velvovik.internal.threads.LoggingThread;
import com.velvovik.internal.threads.TaskScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Where the SDK runs its work. Main-thread work (UI, views, timers, delayed tasks) goes through
 * one TaskScheduler on the main looper, known under several names (handler, main, mainHandler,
 * timer, scheduler). Background work (loads, network, events) runs in order on one
 * "CAS.AI" worker thread.
 */
public final class AdExecutor {

    private AdExecutor() {
    }

    public static final TaskScheduler handler = new TaskScheduler(Looper.getMainLooper());
    public static final TaskScheduler main = handler;
    public static final TaskScheduler mainHandler = handler;
    public static final TaskScheduler timer = handler;
    public static final TaskScheduler scheduler = handler;

    private static final ExecutorService background = Executors.newSingleThreadExecutor(
            task -> {
                Thread thread = new LoggingThread(null, task, "CAS.AI");
                thread.setDaemon(true);
                return thread;
            });

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isUiThread() {
        return isMainThread();
    }

    // Main thread

    /** Runs the task now when already on the main thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (isMainThread()) task.run();
        else handler.post(task);
    }

    public static void runOnMain(Runnable task) {
        runOnUiThread(task);
    }

    /** Always posts to the main thread, after the work already queued there. */
    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void postOnMainThread(Runnable task) {
        post(task);
    }

    /** Runs the task on the main thread after delayMs; the returned timer cancels it. */
    public static AdTimer schedule(int delayMs, Runnable task) {
        return handler.schedule(delayMs, task);
    }

    public static AdTimer runDelayed(int delayMs, Runnable task) {
        return schedule(delayMs, task);
    }

    public static AdTimer postDelayed(int delayMs, Runnable task) {
        return schedule(delayMs, task);
    }

    // Background thread, in submission order

    public static Future<?> submit(Runnable task) {
        return background.submit(task);
    }

    public static void execute(Runnable task) {
        background.execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void runInBackground(Runnable task) {
        execute(task);
    }

    public static void runBackground(Runnable task) {
        execute(task);
    }

    public static void executeTask(Runnable task) {
        execute(task);
    }

    public static void enqueue(Runnable task) {
        execute(task);
    }

    public static void postEvent(Runnable task) {
        execute(task);
    }
}
