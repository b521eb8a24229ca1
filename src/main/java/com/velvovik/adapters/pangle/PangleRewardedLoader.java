/*
 * Binds PangleAdBase to Pangle's rewarded load listener; the constructor only passes the bidding
 * unit through.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener;
import com.velvovik.mediation.core.BiddableUnit;

public final class PangleRewardedLoader extends PangleAdBase<PAGRewardedAd> implements PAGRewardedAdLoadListener {

    public PangleRewardedLoader(BiddableUnit callback) {
        super(callback);
    }
}
