/*
 * Holds two values for one of two uses. As q_2 it forwards them with the argument to e_2.a. As a
 * LockGuard.GuardedAction it treats first as a StoreWorker and returns the result of its store's
 * find for second as an EventContext.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import events.EventContext;

import guard.LockGuard;

import storage.StoreWorker;

public final class CallableTask implements q_2, LockGuard.GuardedAction {
    public final Object first;
    public final Object second;

    public CallableTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(Object obj) {
        // second must be a String here, while execute needs an EventContext, so each instance
        // suits only one entry point.
        e_2.a(
                (a_2) this.first,
                (String) this.second,
                (c_2) obj);
    }

    @Override
    public Object execute() {
        StoreWorker worker = (StoreWorker) this.first;
        // Whatever find returns, including null, is passed back unchanged as the action's result.
        return worker.store.find((EventContext) this.second);
    }
}
