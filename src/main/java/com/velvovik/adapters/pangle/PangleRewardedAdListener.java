/*
 * Delivers a Pangle rewarded load to its request as a PangleRewardedAd on the fullscreen path, or
 * reports the Pangle error. The callback is consumed by the first result, so repeated or late
 * calls from Pangle are ignored.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.velvovik.mediation.core.RewardedAdRequest;
import app.adshelper.AdHelper;
import ads.AdError2;

public final class PangleRewardedAdListener implements PAGRewardedAdLoadListener {

    public RewardedAdRequest callback;

    @Override
    public final void onAdLoaded(PAGRewardedAd ad) {
        RewardedAdRequest callback = this.callback;
        if (callback == null) return;
        this.callback = null;

        // A null ad is reported as an empty response.
        if (ad == null) {
            callback.onFailure(AdError2.EMPTY_RESPONSE);
            return;
        }

        AdHelper.onPangleAdLoaded(callback, ad);
        callback.onFullscreenLoaded(new PangleRewardedAd(ad));
    }

    @Override
    public final void onError(int code, String message) {
        AdHelper.reportErrorCode(callback, code, message);
        callback = null;
    }
}
