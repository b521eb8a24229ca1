package app.onboarding;

import androidx.compose.runtime.Composer;

import app.core.UnitValue;
import app.functions.ComposerIndexHelper;
import app.lambdas.Function2;

import org.landato.sword.MainActivity;

/**
 * Compose content lambda for the start screen; the constructor's changed argument is never stored.
 */
public final class StartPageContent implements Function2 {
    public final MainActivity activity;
    public StartPageContent(MainActivity activity, int changed) {
        this.activity = activity;
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer p1c = (Composer) p1;
        // Changed flags always come from 1, and p2 is ignored.
        StartScreenKt.StartScreenContent(this.activity, p1c, ComposerIndexHelper.changedFlags(1));
        return UnitValue.INSTANCE;
    }
}
