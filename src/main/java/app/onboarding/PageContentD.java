/*
 * A Compose content lambda that renders LoadScreen.PageContent for the held activity, taking the
 * composer from its first argument and disregarding the second.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

import org.landato.sword.MainActivity;

public final class PageContentD implements Function2 {
    public final MainActivity activity;

    /**
     * The changed argument is discarded; the render call always receives updateChangedFlags(1).
     */
    public PageContentD(MainActivity activity, int changed) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1c, Object p2) {
        Composer p1 = ((Composer) p1c);
        LoadScreen.PageContent(
                this.activity,
                p1,
                RecomposeScopeImplKt.updateChangedFlags(1)
        );
        return Unit.INSTANCE;
    }
}
