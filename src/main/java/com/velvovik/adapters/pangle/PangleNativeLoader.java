/*
 * Binds PangleAdBase to Pangle's native load listener; the constructor only passes the bidding
 * unit through.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.velvovik.mediation.core.BiddableUnit;

public final class PangleNativeLoader extends PangleAdBase<PAGNativeAd> implements PAGNativeAdLoadListener {

    public PangleNativeLoader(BiddableUnit callback) {
        super(callback);
    }

}
