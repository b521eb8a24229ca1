/*
 * A callback that hides a dialog through its shared visibility state and then continues the flow
 * via PageContentHelperH.proceed.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

import org.landato.sword.MainActivity;

public final class DismissDialogAction implements Function0 {
    public final MainActivity activity;
    public final MutableState visibleState;

    public DismissDialogAction(MainActivity activity, MutableState visibleState) {
        this.activity = activity;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke() {
        MutableState visibleState = this.visibleState;
        // The state is cleared before proceed is called, so it is already false by the time
        // proceed runs.
        visibleState.setValue(Boolean.FALSE);
        PageContentHelperH.proceed(this.activity);
        return Unit.INSTANCE;
    }
}
