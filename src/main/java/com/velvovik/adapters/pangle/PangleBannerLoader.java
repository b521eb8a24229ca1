/*
 * Binds PangleAdBase to Pangle's banner load listener; the constructor only passes the bidding
 * unit through.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.velvovik.mediation.core.BiddableUnit;

public final class PangleBannerLoader extends PangleAdBase<PAGBannerAd> implements PAGBannerAdLoadListener {

    public PangleBannerLoader(BiddableUnit callback) {
        super(callback);
    }

}
