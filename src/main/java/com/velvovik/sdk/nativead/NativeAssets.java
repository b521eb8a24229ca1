package com.velvovik.sdk.nativead;

import android.view.View;

import java.util.List;

/**
 * The asset views of a native ad layout, as a network adapter registers them: each may be null
 * when the layout has none; clickable views are those that open the ad.
 */
public interface NativeAssets {
    View getHeadlineView();
    View getBodyView();
    View getCallToActionView();
    View getAdvertiserView();
    View getStarRatingView();
    View getIconView();
    List<View> getClickableViews();
}
