/*
 * A two-argument callback whose mode is chosen by the constructor. Mode 0 renders the mod detail
 * composable for the held activity. Any other mode is one fold step over an emitting coroutine
 * context: it counts elements identical to the collector's stored ones and rejects emissions from
 * a job other than the collector's.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import app.context.ExecutionContext;
import kotlin.Unit;
import app.flow.FlowCollectorState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.ScopeCoroutine;
import app.jobs.ChildHandle;
import app.jobs.Job;
import app.jobs.JobImpl;
import kotlin.jvm.functions.Function2;

import org.landato.sword.MainActivity;

public final class FlowCollectorLambda implements Function2 {
    public final int mode;
    public final Object target;

    public FlowCollectorLambda(MainActivity activity, int changed) {
        this.mode = 0;
        this.target = activity;
    }

    public FlowCollectorLambda(FlowCollectorState target) {
        this.mode = 1;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.mode) {
    case 0:
        MainActivity activity = (MainActivity) this.target;
        Composer p1c = (Composer) p1;

        ModDetailScreen.ShowModDetail(activity, p1c, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    default:
        FlowCollectorState thiz = (FlowCollectorState) this.target;

        int result = (Integer) p1;
        ExecutionContext.Element element = (ExecutionContext.Element) p2;

        ExecutionContext.Key key = element.getKey();
        ExecutionContext.Element previousChild = thiz.elements.get(key);

        // For the job key, the emitting job must climb through scope coroutine parents to exactly
        // the collector's job; if the collector has no job, the climb matches only when it ends at
        // null.
        if (key == Job.Key.KEY) {
            Job expectedParent = (Job) previousChild;
            Job job = (Job) element;

            // Climb from the emitting job through scope coroutines until the collector's job is reached
            while (job != null) {
                if (job == expectedParent || !(job instanceof ScopeCoroutine)) break;

                ScopeCoroutine scope = (ScopeCoroutine) job;
                ChildHandle handle = (ChildHandle) JobImpl.PARENT_HANDLE.get(scope);
                job = handle != null ? handle.getParent() : null;
            }

            if (job != expectedParent) {
                throw new IllegalStateException(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of " + job + ", expected child of " + expectedParent + ".\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
            }

            // A job match counts only when the collector actually had a job; when both are null
            // the count is left unchanged.
            return expectedParent != null ? result + 1 : result;
        }

        // Any other element that is not the same instance as the stored one returns
        // Integer.MIN_VALUE instead of a count; a matching element adds 1, so a count of 2 becomes
        // 3.
        if (element != previousChild) return Integer.MIN_VALUE;
        return result + 1;
}}
}
