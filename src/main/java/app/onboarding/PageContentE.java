/*
 * A Compose content lambda that renders AboutScreen.ShowAbout for the held activity, casting the
 * first argument to the composer and ignoring the second.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

import org.landato.sword.MainActivity;

public final class PageContentE implements Function2 {
    public final MainActivity activity;

    /**
     * The changed value is unused; each render passes updateChangedFlags(1) instead.
     */
    public PageContentE(MainActivity activity, int changed) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1c, Object p2) {
        Composer p1 = ((Composer) p1c);
        AboutScreen.ShowAbout(this.activity, p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
