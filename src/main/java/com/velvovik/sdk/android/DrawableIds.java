/*
 * Exposes fixed int identifiers as public compile-time constants. javac copies each value into
 * every class that reads it, so a changed number here reaches those classes only after they are
 * recompiled.
 */
package com.velvovik.sdk.android;

public final class DrawableIds {
    public static final int cas_ad_choices = 2131231059;
    public static final int cas_ip_cat = 2131231067;

    public static final int cas_heart = 2131231066;
    public static final int cas_logo_short = 2131231077;
    public static final int cas_star = 2131231080;
    public static final int cas_file = 2131231065;
    public static final int cas_megaphone = 2131231078;

    /**
     * The nine constants from cas_ip_config to cas_ip_ic_click hold consecutive values, 2131231068
     * through 2131231076, right after cas_ip_cat.
     */
    public static final int cas_ip_config = 2131231068;
    public static final int cas_ip_config_pause = 2131231069;
    public static final int cas_ip_ic_arrow_back = 2131231070;
    public static final int cas_ip_ic_arrow_right = 2131231071;
    public static final int cas_ip_ic_circle_close = 2131231072;
    public static final int cas_ip_ic_circle_green_check = 2131231073;
    public static final int cas_ip_ic_circle_orange_alert = 2131231074;
    public static final int cas_ip_ic_circle_red_error = 2131231075;
    public static final int cas_ip_ic_click = 2131231076;
    public static final int cas_protection_data = 2131231079;
}
