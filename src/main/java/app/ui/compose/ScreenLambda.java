/*
 * Function2 that, when invoked with a composer, renders ScreenHost.screen with the captured
 * project, theme and colors. It also passes five callbacks, onAction among them, in the order they
 * were given to the constructor.
 */
package app.ui.compose;

import e7.v_2;
import g1.a_2;
import g1.f_2;
import kotlin.jvm.functions.Function1;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final v_2 project;
    public final f_2 theme;
    public final a_2 colors;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Function1 onDelete;
    public final Function1 onAction;

    public ScreenLambda(v_2 project, f_2 theme, a_2 colors, Function1 onBack, Function1 onSelect, Function1 onOpen, Function1 onDelete, Function1 onAction, int flags) {
        this.project = project;
        this.theme = theme;
        this.colors = colors;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) value).intValue();

        // Unlike the ScreenContent classes, which OR stored flags with 1, this class always passes
        // the constant 1 to am.k_2.i.
        int i = am.k_2.i(1);

        ScreenHost.screen(this.project, this.theme, this.colors, this.onBack, this.onSelect, this.onOpen, this.onDelete, this.onAction, composer2, i);

        return kotlin.Unit.INSTANCE;
    }
}
