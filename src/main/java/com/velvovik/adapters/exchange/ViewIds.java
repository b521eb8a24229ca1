/*
 * Hard-coded view IDs for the progress indicator, watch-again button, banner web view, countdown
 * label and container, and learn-more text.
 */
package com.velvovik.adapters.exchange;

public final class ViewIds {

    public static final int Progress = 2131361804;

    public static final int btn_watch_again = 2131362034;

    public static final int cas_ex_web_view_banner = 2131362049;

    public static final int lblCountdown = 2131362576;

    public static final int rl_count_down = 2131362951;

    public static final int tv_learn_more = 2131363107;
}
