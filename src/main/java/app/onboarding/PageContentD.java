package app.onboarding;

import androidx.compose.runtime.Composer;

import app.core.UnitValue;
import app.functions.ComposerIndexHelper;
import app.lambdas.Function2;

import org.landato.sword.MainActivity;

/**
 * Compose content lambda that renders the load screen for the held activity with changed flags
 * built from 1.
 */
public final class PageContentD implements Function2 {
    public final MainActivity activity;

    public PageContentD(MainActivity activity, int changed) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1c, Object p2) {
        Composer p1 = ((Composer) p1c);
        LoadScreen.showLoadScreen(
                this.activity,
                p1,
                ComposerIndexHelper.changedFlags(1)
        );
        return UnitValue.INSTANCE;
    }
}
