package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.velvovik.mediation.core.ExpirableListener;
import app.adshelper.AdHelper;
import errors.AdError;

/**
 * Hands a single rewarded load result to callback. Clearing the field on the first result makes
 * any later call return early.
 */
public final class PangleRewardedAdListener implements PAGRewardedAdLoadListener {

    public ExpirableListener callback;

    @Override
    public final void onAdLoaded(PAGRewardedAd ad) {
        // Take and clear callback before dispatching, so a second delivery becomes a no-op.
        ExpirableListener callback = this.callback;
        if (callback == null) return;
        this.callback = null;

        if (ad == null) {
            callback.onFailure(AdError.EMPTY_RESPONSE);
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
