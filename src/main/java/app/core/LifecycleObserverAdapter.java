/*
 * Forwards every lifecycle event of the observed owner to the static ComponentActivity.f, together
 * with the stored back-press dispatcher and activity.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverAdapter
implements LifecycleEventObserver {
    public final OnBackPressedDispatcher launcher;
    public final ComponentActivity activity;

    public LifecycleObserverAdapter(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.launcher = onBackPressedDispatcher;
        this.activity = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The dispatcher is passed first here, although the constructor takes the activity first.
        ComponentActivity.f(this.launcher, this.activity, owner, event);
    }
}
