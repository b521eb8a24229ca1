/*
 * Shares MAX listener handling for the adapters that extend it. A pending load is tracked in
 * request: load callbacks settle and clear it, while callbacks arriving with no pending request go
 * to the event listener instead. adInfo is set when a load succeeds and is reused when revenue is
 * reported.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.velvovik.adapters.applovin.core.CoreBridgeRegistry
import com.velvovik.mediation.core.AdAdapterBase
import com.velvovik.mediation.core.AdEventListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAd
import app.adshelper.AdHelper

internal abstract class AppLovinBaseAdapter : AdAdapterBase(), AdEventListener, MaxAdListener,
    MaxAdRevenueListener {

    @JvmField
    var request: MediationAdRequest? = null

    @JvmField
    var adInfo: MediationAd? = null

    override fun destroy() {
        super.destroy()
        request = null
    }

    override fun onAdClicked(ad: MaxAd) {
        listener?.onAdClicked(this)
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        listener?.onAdError(this, error.toSdkError())
    }

    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {
        listener?.onAdClosed(this)
    }

    /**
     * With a load pending, the error fails that request and clears it; otherwise, for example
     * after the load has already completed, the error is reported to the listener as an ad error.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        val request = request
        if (request != null) {
            val abError = error.toSdkError()
            request.fail(abError)
            error.waterfall
            this.request = null
        } else {
            val listener = listener
            if (listener != null) {
                listener.onAdError(this, error.toSdkError())
            }
        }
    }

    /**
     * Subclasses call this first and then read request themselves, so a missing request stops
     * both. The winning ad is removed through AdHelper only when adInfo was obtained, the ad is an
     * a3_2 and the SDK reference is set.
     */
    override fun onAdLoaded(ad: MaxAd) {
        val request = this.request
        if (request == null) {
            Log.e("ExampleAds_C", "Invalid load state. Ad loaded but not request found")
            return
        }

        adInfo = CoreBridgeRegistry.releaseAd(ad)
        CoreBridgeRegistry.fillAdInfo(this, ad, adInfo, request)
        if (adInfo != null && ad is a3_2) {
            CoreBridgeRegistry.sdk?.let {
                AdHelper.removeWinningAd(it, ad)
            }
        }

        ad.waterfall
    }

    /**
     * Revenue reporting reuses the adInfo from the load and passes no request.
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        CoreBridgeRegistry.fillAdInfo(this, ad, adInfo, null)
        listener?.onRevenuePaid(this)
    }
}
