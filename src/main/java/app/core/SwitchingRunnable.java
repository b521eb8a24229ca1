/*
 * Runs one of six actions on a stored object, chosen by kind. Kind 0 performs the activity's
 * default back handling, and SwitchingSupplier wraps such a runnable in an
 * OnBackPressedDispatcher. Kind 4 executes a Task. Kind 3 sends one analytics event and then
 * releases the collector's listeners. Kinds 1 and 2 and the default branch each call one static
 * method.
 */
package app.core;

import analytics.AnalyticsEventCollector;

import androidx.activity.ComponentActivity;

import app.media.listener.AnalyticsListener;
import app.media.listener.ValidatorCallback;

import com.applovin.impl.n4_2;
import com.ironsource.P2;

import tasks.Task;
import tasks.TaskQueue;

public final class SwitchingRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchingRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Fixes kind 4 with the task as target, so run() calls task.execute().
     */
    public SwitchingRunnable(TaskQueue.Entry entry, Task task) {
        this.kind = 4;
        this.target = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                com.vungle.ads.internal.session.b_2.b((com.vungle.ads.internal.session.b_2)this.target);
                break;
            }
            case 4: {
                ((Task)this.target).execute();
                break;
            }
            case 3: {
                Object object = this.target;
                AnalyticsEventCollector collector = (AnalyticsEventCollector)object;
                AnalyticsListener.EventTime eventTime = collector.currentEventTime();
                ValidatorCallback validatorCallback = new ValidatorCallback(eventTime);
                collector.sendEvent(eventTime, 1028, validatorCallback);
                // The release comes after sendEvent so that the listeners still receive this final
                // event.
                collector.listeners.release();
                break;
            }
            case 2: {
                Object obj = this.target;
                P2.g((P2)obj);
                break;
            }
            case 1: {
                n4_2.o((n4_2)this.target);
                break;
            }
            case 0: {
                ComponentActivity.performDefaultBack((ComponentActivity)this.target);
            }
        }
    }
}
