/*
 * Holds fixed int identifiers as compile-time constants that javac inlines into the classes using
 * them.
 */
package com.velvovik.sdk.android;

public final class StringIds {
    public static final int cas_ad_close_btn = 2131951728;
    public static final int cas_ad_open_btn = 2131951729;

    /**
     * The six cas_consent_ values fill 2131951730 through 2131951735, though they are not declared
     * in that order.
     */
    public static final int cas_consent_decline_description = 2131951733;
    public static final int cas_consent_do_not_sell = 2131951734;
    public static final int cas_consent_accept = 2131951730;
    public static final int cas_consent_agree_title = 2131951731;
    public static final int cas_consent_decline = 2131951732;
    public static final int cas_consent_headline = 2131951735;
}
