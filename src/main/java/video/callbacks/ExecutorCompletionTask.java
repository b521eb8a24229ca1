/*
 * Runs a task on an executor and completes a future. attachCompleter shares one AtomicBoolean
 * between a listener on the completer's future and a runnable that receives the completer and the
 * task as a Function0, and submits that runnable to executor. The q_2 entry point instead casts
 * the same two fields to a_2 and Exception and forwards them to e_2.c.
 */
package video.callbacks;

import com.applovin.impl.ma_2;
import com.applovin.impl.na_2;
import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import executors.CallbackExecutor;

import kotlin.jvm.functions.Function0;

import futures.FutureAdapter;
import futures.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class ExecutorCompletionTask implements q_2, FutureAdapter.Attacher {
    public final Object executor;
    public final Object task;

    public ExecutorCompletionTask(Object obj, Object obj2) {
        this.executor = obj;
        this.task = obj2;
    }

    @Override
    public void a(Object obj) {
        e_2.c(
                (a_2) this.executor,
                (Exception) this.task,
                (c_2) obj);
    }

    @Override
    public Object attachCompleter(FutureAdapter.CompletionHandle completer) {
        // The flag starts false and is handed to both ma_2 and na_2; in this method it is the only
        // state the listener and the runnable share.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ListenableFuture future = completer.future;
        // The listener is added only when the handle has a future; with none, the task is still
        // submitted.
        if (future != null) {
            future.addListener(new ma_2(atomicBoolean, 8), CallbackExecutor.INSTANCE);
        }
        ((Executor) this.executor).execute(new na_2(atomicBoolean, completer, (Function0) this.task, 5));
        return Unit.INSTANCE;
    }
}
