/*
 * Pairs int arrays with index constants, where each CASBannerView_ or CASMediaView_ constant is a
 * position in the array of the same prefix. For example, CASMediaView_maxWidth = 1 picks the
 * second element, 2130969441.
 */
package com.velvovik.sdk.android;

public final class StyleableIds {
    public static final int[] CASBannerView = new int[]{2130968689};
    public static final int CASBannerView_bannerSize = 0;

    public static final int[] CASMediaView = new int[]{2130969436, 2130969441};
    public static final int CASMediaView_maxHeight = 0;
    public static final int CASMediaView_maxWidth = 1;
}
