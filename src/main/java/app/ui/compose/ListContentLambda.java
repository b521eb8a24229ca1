/*
 * Function2 that renders ItemScreens.itemList over the captured items and selection collection.
 * The integer argument is only unboxed, and the value passed on is am.k_2.i(1) on every call.
 */
package app.ui.compose;

import java.util.Collection;
import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final List items;
    public final Collection selection;

    public ListContentLambda(List items, Collection selection, int flags) {
        this.items = items;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) value).intValue();

        int i = am.k_2.i(1);

        ItemScreens.itemList(this.items, this.selection, composer2, i);

        return kotlin.Unit.INSTANCE;
    }
}
