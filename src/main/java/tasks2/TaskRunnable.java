package tasks2;

import com.revenuecat.purchases.common.events.EventsManager;
import com.vungle.ads.internal.util.y_2;

import functions.Action;

/**
 * kind 0 passes action to y_2.b. Any other kind passes it to EventsManager.a.
 */
public final class TaskRunnable implements Runnable {

    public final Action action;
    public final int kind;

    public TaskRunnable(int i, Action action) {
        this.kind = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                y_2.b(this.action);
                return;
            default:
                EventsManager.a(this.action);
                return;
        }
    }
}
