/*
 * Loads a Maticoo interstitial when constructed and shows it on demand. The SDK is addressed by
 * unit id through static calls. A MaticooInterstitialListener bound to this adapter turns SDK
 * events into request and listener calls.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.BaseRequestAd
import com.velvovik.mediation.core.LoadedAd
import errors.AdError2
import com.maticoo.sdk.ad.interstitial.InterstitialAd

internal class MaticooInterstitialAd(request: InterstitialAdRequest) : BaseRequestAd(), LoadedAd {

    private val sdkListener = MaticooInterstitialListener(request, this)

    /**
     * The listener is registered before loading starts so the load result reaches the request. A
     * bid response, when present, selects the bidding load.
     */
    init {
        InterstitialAd.setAdListener(request.unitId, sdkListener)
        if (request.bidResponse != null)
            InterstitialAd.loadAd(request.unitId, request.bidResponse)
        else InterstitialAd.loadAd(request.unitId)
    }

    override fun showScreen(adListener: AdListener2) {
        if (InterstitialAd.isReady(unitId)) {
            // Registers this adapter's listener for the unit id again just before showing, so
            // show-time events reach this adapter.
            InterstitialAd.setAdListener(unitId, sdkListener)
            InterstitialAd.showAd(unitId)
        } else adListener.onAdShowFailed(this, AdError2.NOT_READY)
    }

    override fun destroy() {
        // The SDK ad for this unit id is destroyed before the base cleanup runs.
        InterstitialAd.destroy(unitId)
        super.destroy()
    }
}
