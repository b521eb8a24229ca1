/*
 * Passes a loaded Pangle native ad straight to its request as a PangleNativeAd, or reports the
 * Pangle error. Setting callback arms the listener, and the first result disarms it, so a late
 * callback does nothing.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import app.adshelper.AdHelper;
import ads.AdError2;
import com.velvovik.mediation.core.NativeAdRequest;

public final class PangleNativeAdListener implements PAGNativeAdLoadListener {

    public NativeAdRequest callback;

    @Override
    public final void onAdLoaded(PAGNativeAd ad) {
        NativeAdRequest callback = this.callback;
        if (callback == null) return;
        this.callback = null;

        // A null ad fails with the empty-response error.
        if (ad == null) {
            callback.onFailure(AdError2.EMPTY_RESPONSE);
            return;
        }

        AdHelper.onPangleAdLoaded(callback, ad);
        callback.onNativeLoaded(new PangleNativeAd(ad));
    }

    @Override
    public final void onError(int code, String message) {
        AdHelper.reportErrorCode(callback, code, message);
        callback = null;
    }
}
