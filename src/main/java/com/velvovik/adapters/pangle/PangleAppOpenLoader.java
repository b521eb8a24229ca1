/*
 * Binds PangleAdBase to Pangle's app-open load listener, so the shared onAdLoaded and onError
 * handle app-open results.
 */
package com.velvovik.adapters.pangle;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.velvovik.mediation.core.BiddableUnit;

public final class PangleAppOpenLoader extends PangleAdBase<PAGAppOpenAd> implements PAGAppOpenAdLoadListener {

    public PangleAppOpenLoader(BiddableUnit callback) {
        super(callback);
    }
}
