/*
 * A Compose content lambda that shows OnboardingScreen3.showOnboarding for the held activity,
 * casting its first argument to the composer and ignoring the second.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

import org.landato.sword.MainActivity;

public final class PageContentB implements Function2 {
    public final MainActivity activity;

    /**
     * The changed value is dropped; each invocation passes updateChangedFlags(1) instead.
     */
    public PageContentB(MainActivity activity, int changed) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1c, Object p2) {
        Composer p1 = ((Composer) p1c);
        OnboardingScreen3.showOnboarding(this.activity, p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
