/*
 * Loads a Maticoo splash ad as an app-open ad when constructed and shows it by unit id through
 * static SDK calls. MaticooSplashListener relays its events.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseRequestAd
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.LoadedAd
import errors.AdError2
import com.maticoo.sdk.ad.splash.SplashAd

internal class MaticooSplashAd(request: AppOpenAdRequest) : BaseRequestAd(), LoadedAd {

    private val sdkListener = MaticooSplashListener(request, this)

    /**
     * The listener is registered before the load call so load results reach the request. A bid
     * response selects the bidding load.
     */
    init {
        SplashAd.setAdListener(request.unitId, sdkListener)
        if (request.bidResponse != null)
            SplashAd.loadAd(request.unitId, request.bidResponse)
        else SplashAd.loadAd(request.unitId)
    }

    override fun showScreen(adListener: AdListener2) {
        if (SplashAd.isReady(unitId)) {
            // Registers this adapter's listener for the unit again just before showing.
            SplashAd.setAdListener(unitId, sdkListener)
            SplashAd.showAd(unitId)
        } else adListener.onAdShowFailed(this, AdError2.NOT_READY)
    }

    override fun destroy() {
        // The SDK ad for the unit is destroyed before the base cleanup runs.
        SplashAd.destroy(unitId)
        super.destroy()
    }
}
