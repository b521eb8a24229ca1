/*
 * Lifecycle observer that keeps the item in a shared selection list while its lifecycle is
 * started: ON_START adds the item and ON_STOP removes it. With addEagerly set, any event first
 * adds the item if it is absent.
 */
package app.ui.compose;

import e7.g_2;
import java.util.List;

public final class SelectionLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final g_2 item;
    public final boolean addEagerly;
    public final List selection;

    public SelectionLifecycleObserver(g_2 item, List selection, boolean addEagerly) {
        this.item = item;
        this.addEagerly = addEagerly;
        this.selection = selection;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        // Because this runs before the ON_STOP check, an ON_STOP event with addEagerly set adds
        // the item and then removes it again, leaving it absent.
        if (this.addEagerly && !this.selection.contains(this.item)) {
            this.selection.add(this.item);
        }

        // The contains check stops repeated ON_START events from adding a second copy.
        if (event == androidx.lifecycle.Lifecycle.Event.ON_START && !this.selection.contains(this.item)) {
            this.selection.add(this.item);
        }

        if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
            this.selection.remove(this.item);
        }
    }
}
