/*
 * Delivers a Pangle app-open load straight to its request as a PangleAppOpenAd, with no bidding
 * step, or reports the Pangle error. The callback field must be set before loading: onAdLoaded
 * does nothing while it is null, and the first result clears it.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.velvovik.mediation.core.AppOpenAdRequest;
import app.adshelper.AdHelper;
import ads.AdError2;

public final class PangleAppOpenAdListener implements PAGAppOpenAdLoadListener {

    public AppOpenAdRequest callback;

    @Override
    public final void onAdLoaded(PAGAppOpenAd ad) {
        AppOpenAdRequest callback = this.callback;
        if (callback == null) return;
        this.callback = null;

        // A null ad fails with the empty-response error.
        if (ad == null) {
            callback.onFailure(AdError2.EMPTY_RESPONSE);
            return;
        }

        AdHelper.onPangleAdLoaded(callback, ad);
        callback.onFullscreenLoaded(new PangleAppOpenAd(ad));
    }

    @Override
    public final void onError(int code, String message) {
        AdHelper.reportErrorCode(callback, code, message);
        callback = null;
    }
}
