/*
 * Function2 that renders a screen composable chosen by kind, handing it the target and the
 * composer it is invoked with. The target's runtime type must match the branch taken, or the cast
 * throws ClassCastException.
 */
package app.ui.compose;

import app.onboarding.WallpaperScreens;
import org.landato.sword.MainActivity;

public final class WrapperLambda implements kotlin.jvm.functions.Function2 {
    public final Object target;
    public final int kind;

    public WrapperLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        // kind 0 renders the item host, every other kind the activity screen
        switch (kind) {
            // The default branch is listed first, but kind 0 still selects case 0, because arrow
            // cases match by value and never fall through.
            default -> {
                MainActivity activity = (MainActivity) target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) value).intValue();

                int i = am.k_2.i(1);

                // Every kind other than 0 lands here, so a target for such a kind must be a
                // MainActivity.
                WallpaperScreens.WallpapersScreen(activity, composer2, i);
            }
            case 0 -> {
                ItemHost content = (ItemHost) target;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                ((Integer) value).intValue();

                int i = am.k_2.i(1);

                // Both branches pass am.k_2.i(1) as the last argument, whatever integer was given
                // to invoke.
                ItemScreens.itemHost(content, composer2, i);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
