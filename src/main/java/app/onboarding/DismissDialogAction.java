package app.onboarding;

import app.core.UnitValue;
import app.lambdas.Function0;
import app.state.MutableState;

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
        // The dialog is hidden before proceeding, so it stays hidden even if proceed throws.
        visibleState.setValue(Boolean.FALSE);
        PageContentHelperH.proceed(this.activity);
        return UnitValue.INSTANCE;
    }
}
