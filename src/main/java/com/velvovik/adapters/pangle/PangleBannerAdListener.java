/*
 * Hands a loaded Pangle banner straight to its request as a PangleBannerAd, with no pricing step,
 * or reports the Pangle error code. The callback is cleared on the first result, so any later
 * callback finds it null and is ignored.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.velvovik.mediation.core.BannerAdRequest;
import app.adshelper.AdHelper;
import ads.AdError2;

public final class PangleBannerAdListener implements PAGBannerAdLoadListener {

    public BannerAdRequest callback;

    @Override
    public final void onAdLoaded(PAGBannerAd ad) {
        BannerAdRequest callback = this.callback;
        if (callback == null) return;
        this.callback = null;

        // A null ad is reported as an empty response.
        if (ad == null) {
            callback.onFailure(AdError2.EMPTY_RESPONSE);
            return;
        }

        AdHelper.onPangleAdLoaded(callback, ad);
        callback.onBannerLoaded(new PangleBannerAd(ad));
    }

    @Override
    public final void onError(int code, String message) {
        AdHelper.reportErrorCode(callback, code, message);
        callback = null;
    }
}
