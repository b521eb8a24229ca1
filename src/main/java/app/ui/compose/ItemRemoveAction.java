/*
 * Zero-argument callback that asks the captured ItemHost to remove the captured item, passing
 * false, and then returns Unit.
 */
package app.ui.compose;

import e7.g_2;
import kotlin.jvm.functions.Function0;

public final class ItemRemoveAction implements Function0 {
    public final ItemHost action;
    public final g_2 item;

    public ItemRemoveAction(ItemHost action, g_2 item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.action.remove(this.item, false);
        return kotlin.Unit.INSTANCE;
    }
}
