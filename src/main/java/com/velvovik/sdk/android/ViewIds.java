/*
 * Holds fixed int identifiers as compile-time constants grouped by name prefix. javac inlines each
 * value into the classes that read it, so a changed number takes effect there only after they are
 * recompiled.
 */
package com.velvovik.sdk.android;

public final class ViewIds {
    /**
     * The five size-named constants are spread between 2131361793 and 2131361812 rather than being
     * consecutive.
     */
    public static final int MediumRectangle300x250 = 2131361802;
    public static final int Leaderboard728x90 = 2131361799;
    public static final int SmartBanner = 2131361811;
    public static final int Adaptive = 2131361793;
    public static final int Standard320x50 = 2131361812;

    /**
     * Declared apart from the other cas_native_ constants, yet its value 2131362067 falls inside
     * their run from 2131362063 to 2131362076.
     */
    public static final int cas_native_body_divider = 2131362067;

    /**
     * The twelve cas_ip_ constants take every value from 2131362051 to 2131362062.
     */
    public static final int cas_ip_back = 2131362051;
    public static final int cas_ip_nice_job = 2131362061;
    public static final int cas_ip_content = 2131362057;
    public static final int cas_ip_background = 2131362052;
    public static final int cas_ip_root = 2131362062;
    public static final int cas_ip_check_integrated = 2131362054;
    public static final int cas_ip_logo = 2131362059;
    public static final int cas_ip_main_title = 2131362060;
    public static final int cas_ip_bg_card_layout = 2131362053;
    public static final int cas_ip_displaying_test_ad = 2131362058;
    public static final int cas_ip_container_header = 2131362056;
    public static final int cas_ip_close = 2131362055;

    public static final int container = 2131362108;
    public static final int coordinator = 2131362114;

    public static final int cas_image_loader_call_tag = 2131362050;

    /**
     * Leaving out cas_container (2131362048) and cas_bg_card_liner_layout (2131362042), this group
     * and cas_native_body_divider cover 2131362063 through 2131362076 without gaps.
     */
    public static final int cas_native_cta = 2131362068;
    public static final int cas_native_icon = 2131362070;
    public static final int cas_native_icon_and_text_layout = 2131362071;
    public static final int cas_native_body = 2131362066;
    public static final int cas_container = 2131362048;
    public static final int cas_native_reviews = 2131362075;
    public static final int cas_native_store = 2131362076;
    public static final int cas_native_headline = 2131362069;
    public static final int cas_native_ad_badge = 2131362063;
    public static final int cas_bg_card_liner_layout = 2131362042;
    public static final int cas_native_ad_choices = 2131362064;
    public static final int cas_native_rating = 2131362074;
    public static final int cas_native_media_content = 2131362072;
    public static final int cas_native_price = 2131362073;
    public static final int cas_native_advertiser = 2131362065;

    /**
     * The five cas_consent_ constants occupy 2131362043 through 2131362047. touch_outside, listed
     * with them, is far off at 2131363084.
     */
    public static final int cas_consent_body = 2131362045;
    public static final int cas_consent_agrees = 2131362044;
    public static final int cas_consent_logo = 2131362047;
    public static final int cas_consent_accept = 2131362043;
    public static final int cas_consent_decline = 2131362046;
    public static final int touch_outside = 2131363084;
}
