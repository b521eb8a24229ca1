/*
 * Hard-coded layout resource IDs for the call-to-action, countdown overlay and watch-again
 * layouts.
 */
package com.velvovik.adapters.exchange;

public final class LayoutIds {

    public static final int cas_ex_lyt_call_to_action = 2131558619;

    public static final int cas_ex_lyt_countdown_circle_overlay = 2131558620;

    public static final int cas_ex_lyt_watch_again = 2131558621;
}
