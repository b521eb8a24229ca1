/*
 * Hard-coded integer identifiers for drawable resources, named for exchange ad controls such as
 * volume toggles, a countdown timer circle, a logo, and browser back, forward, refresh and close
 * icons.
 */
package com.velvovik.adapters.exchange;

public final class DrawableIds {

    public static final int cas_ex_button_rounded_outlined = 2131231060;

    public static final int cas_ex_ic_volume_off = 2131231061;

    public static final int cas_ex_ic_volume_on = 2131231062;

    public static final int cas_ex_logo_short = 2131231063;

    public static final int cas_ex_timer_circle = 2131231064;

    /**
     * The casdsp_ group starts at 2131231081, leaving a gap after the last cas_ex_ entry,
     * 2131231064.
     */
    public static final int casdsp_ic_back_active = 2131231081;

    public static final int casdsp_ic_back_inactive = 2131231082;

    public static final int casdsp_ic_close_browser = 2131231083;

    public static final int casdsp_ic_close_interstitial = 2131231084;

    public static final int casdsp_ic_forth_active = 2131231085;

    public static final int casdsp_ic_forth_inactive = 2131231086;

    public static final int casdsp_ic_media_next = 2131231087;

    public static final int casdsp_ic_open_in_browser = 2131231088;

    public static final int casdsp_ic_refresh = 2131231089;
}
