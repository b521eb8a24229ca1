/*
 * As a LockGuard.GuardedAction it passes second, cast to Iterable, to its StoreWorker's
 * store.processAll and returns null. As q_2 it forwards first and second, cast to a_2 and t1_2,
 * with the argument to e_2.a.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.t1_2;
import com.maticoo.sdk.video.exo.util.q_2;

import guard.LockGuard;

import storage.StoreWorker;

public final class IterableTask implements q_2, LockGuard.GuardedAction {
    public final Object first;
    public final Object second;

    public IterableTask(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(Object obj) {
        e_2.a(
                (a_2) this.first, (t1_2) this.second,
                (c_2) obj);
    }

    @Override
    public Object execute() {
        StoreWorker worker = (StoreWorker) this.first;
        // second must be an Iterable here but a t1_2 in the q_2 path, so each instance fits only
        // one entry point.
        worker.store.processAll((Iterable) this.second);
        // The action has no result to give back, so null is returned.
        return null;
    }
}
