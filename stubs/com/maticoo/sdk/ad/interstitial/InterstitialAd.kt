// Stand-in for the Maticoo SDK's interstitial (com.maticoo.sdk.ad.interstitial): see Placements.
package com.maticoo.sdk.ad.interstitial

import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.core.Placements

abstract class InterstitialAdListener {
    abstract fun onAdLoadSuccess(placementId: String)
    abstract fun onAdLoadFailed(placementId: String, error: Error)
    abstract fun onAdDisplayed(placementId: String)
    abstract fun onAdClicked(placementId: String)
    abstract fun onAdClosed(placementId: String)
    abstract fun onAdDisplayFailed(placementId: String, error: Error)
}

object InterstitialAd {
    private val ads = Placements<InterstitialAdListener>(
        { onAdLoadSuccess(it) }, { id, e -> onAdLoadFailed(id, e) },
        { onAdDisplayed(it); onAdClosed(it) }, { id, e -> onAdDisplayFailed(id, e) })

    @JvmStatic fun setLocalExtra(id: String, extra: Map<String, Any?>?) { ads.extras[id] = extra }
    @JvmStatic fun setAdListener(id: String, listener: InterstitialAdListener) = ads.setListener(id, listener)
    @JvmStatic fun loadAd(id: String) = ads.load(id, null)
    @JvmStatic fun loadAd(id: String, bid: String?) = ads.load(id, bid)
    @JvmStatic fun isReady(id: String) = ads.isReady(id)
    /**
     * Shows nothing in this stub, unlike the Maticoo SDK, which presents the ad: a ready placement
     * just reports displayed and then closed at once.
     */
    @JvmStatic fun showAd(id: String) = ads.show(id)
    @JvmStatic fun destroy(id: String) = ads.destroy(id)
}
