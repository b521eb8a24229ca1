/*
 * Binds PangleAdBase to Pangle's interstitial load listener, so interstitial results go through
 * the shared bidding logic.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.velvovik.mediation.core.BiddableUnit;

public final class PangleInterstitialLoader extends PangleAdBase<PAGInterstitialAd> implements PAGInterstitialAdLoadListener {

    public PangleInterstitialLoader(BiddableUnit callback) {
        super(callback);
    }

}
