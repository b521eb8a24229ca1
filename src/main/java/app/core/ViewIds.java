/*
 * Holds two resource ids assigned in a static block, so they are not compile-time constants.
 */
package app.core;

public final class ViewIds {
    public static final int report_drawn;
    public static final int view_tree_on_back_pressed_dispatcher_owner;

    static {
        report_drawn = 2131362941;
        view_tree_on_back_pressed_dispatcher_owner = 2131363128;
    }
}
