package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.velvovik.mediation.MediationContextService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the application and tracks the current activity through the lifecycle callbacks; tasks
 * waiting for an activity run when the next one resumes.
 */
public final class ContextService implements MediationContextService, Application.ActivityLifecycleCallbacks {

    public Application app;
    public WeakReference<Activity> activityRef;
    /** True while an activity of the app is resumed. */
    public boolean foreground;
    private final ArrayList<Runnable> waitingForActivity = new ArrayList<>();

    /**
     * Keeps the application of the context and starts tracking its activities; true when the
     * application is new.
     */
    public synchronized boolean init(Context context) {
        if (context instanceof Activity) activityRef = new WeakReference<>((Activity) context);
        Context appContext = context.getApplicationContext();
        Application application = appContext instanceof Application ? (Application) appContext
                : context instanceof Application ? (Application) context : null;
        if (application == null || application == app) return false;
        app = application;
        app.registerActivityLifecycleCallbacks(this);
        return true;
    }

    public ContextService getHolder() {
        return this;
    }

    public Application getApp() {
        return app;
    }

    @Override
    public Application getApplication() {
        Application application = app;
        if (application == null) throw new IllegalStateException("Application context not found");
        return application;
    }

    @Override
    public Context getContext() {
        return app;
    }

    @Override
    public Activity getActivity() {
        WeakReference<Activity> ref = activityRef;
        return ref == null ? null : ref.get();
    }

    /** Queues the task for the next resumed activity; false when there is no app to watch. */
    public synchronized boolean waitForActivity(Runnable task) {
        if (app == null) return false;
        waitingForActivity.add(task);
        return true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = new WeakReference<>(activity);
        foreground = true;
        ServiceLocator.session.start();
        ArrayList<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(waitingForActivity);
            waitingForActivity.clear();
        }
        for (Runnable task : tasks) task.run();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        foreground = false;
        ServiceLocator.session.stop();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getActivity() == activity) activityRef = null;
    }
}
