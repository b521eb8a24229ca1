/*
 * A Compose content lambda that renders StartScreenKt.StartScreenContent for the held activity,
 * taking the composer from the first argument and ignoring the second.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.landato.sword.MainActivity;

public final class StartPageContent implements Function2 {
    public final MainActivity activity;
    /**
     * The changed argument is dropped; every call supplies updateChangedFlags(1) instead.
     */
    public StartPageContent(MainActivity activity, int changed) {
        this.activity = activity;
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        Composer p1c = (Composer) p1;
        StartScreenKt.StartScreenContent(this.activity, p1c, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
