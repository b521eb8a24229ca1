/*
 * Keeps a holder's started flag in step with a lifecycle: ON_START sets it true, ON_STOP sets it
 * false, and every other event leaves it unchanged.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleFlagObserver implements LifecycleEventObserver {
    public final LifecycleFlagHolder flagHolder;

    public LifecycleFlagObserver(LifecycleFlagHolder holder) {
        this.flagHolder = holder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            flagHolder.started = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            flagHolder.started = false;
        }
    }
}
