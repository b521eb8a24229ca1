/*
 * Function2 that renders ScreenHost.screenContent on whatever composer it is invoked with. It
 * passes the project, item, theme, colors and four Function1 callbacks captured at construction.
 * The integer argument of invoke is only unboxed; the stored flags supply the call's last argument
 * instead.
 */
package app.ui.compose;

import e7.s_2;
import e7.v_2;
import g1.a_2;
import g1.f_2;
import kotlin.jvm.functions.Function1;

public final class ScreenContentTwo implements kotlin.jvm.functions.Function2 {
    public final v_2 project;
    public final s_2 item;
    public final f_2 theme;
    public final a_2 colors;
    public final Function1 onBack;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Function1 onDelete;
    /**
     * Each call ORs flags with 1 before passing them through am.k_2.i; for example, flags 2
     * becomes 3, so the lowest bit is always set.
     */
    public final int flags;

    public ScreenContentTwo(v_2 project, s_2 item, f_2 theme, a_2 colors, Function1 onBack, Function1 onSelect, Function1 onOpen, Function1 onDelete, int flags) {
        this.project = project;
        this.item = item;
        this.theme = theme;
        this.colors = colors;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) value).intValue();

        int i = am.k_2.i(flags | 1);

        ScreenHost.screenContent(this.project, this.item, this.theme, this.colors, this.onBack, this.onSelect, this.onOpen, this.onDelete, composer2, i);

        return kotlin.Unit.INSTANCE;
    }
}
