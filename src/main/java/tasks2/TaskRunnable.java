/*
 * Defers one Kotlin action to one of two library helpers, chosen by kind.
 */
package tasks2;

import com.revenuecat.purchases.common.events.EventsManager;
import com.vungle.ads.internal.util.y_2;

import kotlin.jvm.functions.Function0;

public final class TaskRunnable implements Runnable {

    public final Function0 action;
    public final int kind;

    public TaskRunnable(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                y_2.b(this.action);
                return;
            // Kind 0 goes to the helper above; every other value goes to EventsManager.
            default:
                EventsManager.a(this.action);
                return;
        }
    }
}
