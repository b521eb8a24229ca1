/*
 * Forwards a Pangle interstitial load to its request as a PangleInterstitialAd on the fullscreen
 * path, or reports the Pangle error. The callback is read once and cleared before anything else,
 * so only the first load or error is delivered.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import app.adshelper.AdHelper;
import ads.AdError2;
import com.velvovik.mediation.core.InterstitialAdRequest;

public final class PangleInterstitialListener implements PAGInterstitialAdLoadListener {

    public InterstitialAdRequest callback;

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        InterstitialAdRequest callback = this.callback;
        if (callback == null) return;
        this.callback = null;

        // A null ad becomes the empty-response failure, not a wrapper around null.
        if (ad == null) {
            callback.onFailure(AdError2.EMPTY_RESPONSE);
            return;
        }

        AdHelper.onPangleAdLoaded(callback, ad);
        callback.onFullscreenLoaded(new PangleInterstitialAd(ad));
    }

    @Override
    public final void onError(int code, String message) {
        AdHelper.reportErrorCode(callback, code, message);
        callback = null;
    }
}
