/*
 * Relays Maticoo splash events for one adapter. The load outcome reaches the pending request once,
 * and the request is then cleared. Display, click, close and display failure go to the adapter's
 * current listener, if any.
 */
package com.velvovik.adapters.maticoo

import adshelper.mapMaticooError
import com.velvovik.mediation.core.FullscreenAdRequest
import com.maticoo.sdk.ad.splash.SplashAdListener
import com.maticoo.sdk.ad.utils.error.Error

internal class MaticooSplashListener(
    private var callback: FullscreenAdRequest?,
    private val adapter: MaticooSplashAd
) : SplashAdListener() {

    override fun onAdLoadSuccess(placementId: String) {
        // Inside apply, this is the adapter, so the adapter itself is reported as the loaded ad.
        adapter.apply { callback?.onAdLoaded(this) }
        callback = null
    }

    override fun onAdLoadFailed(placementId: String, error: Error) {
        callback?.onAdLoadFailed(mapMaticooError(error))
        callback = null
    }

    /**
     * The SDK's display event is reported as an impression.
     */
    override fun onAdDisplayed(placementId: String) {
        adapter.listener?.onAdImpression(adapter)
    }

    override fun onAdClicked(placementId: String) {
        adapter.listener?.onAdClicked(adapter)
    }

    override fun onAdClosed(placementId: String) {
        adapter.listener?.onAdClosed(adapter)
    }

    override fun onAdDisplayFailed(placementId: String, error: Error) {
        adapter.listener?.onAdShowFailed(adapter, mapMaticooError(error))
    }
}
