/*
 * Holds fixed int identifiers as compile-time constants that javac inlines into referencing
 * classes, so callers must be recompiled to see a changed value.
 */
package com.velvovik.sdk.android;

public final class LayoutIds {
    public static final int cas_ip_activity = 2131558622;
    public static final int cas_ip_fragment_main = 2131558623;

    public static final int cas_consent_layout = 2131558617;

    /**
     * The six cas_native_ad_ constants cover 2131558624 through 2131558629 but are declared out of
     * numeric order.
     */
    public static final int cas_native_ad_info_line = 2131558627;
    public static final int cas_native_ad_small_view = 2131558629;
    public static final int cas_native_ad_fullscreen_landscape = 2131558625;
    public static final int cas_native_ad_mrec_view = 2131558628;
    public static final int cas_native_ad_banner_view = 2131558624;
    public static final int cas_native_ad_fullscreen_portrait = 2131558626;

    public static final int cas_powered_mark = 2131558630;

    public static final int cas_design_bottom_sheet_dialog = 2131558618;
}
