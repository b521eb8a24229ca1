/*
 * Turns InMobi interstitial callbacks into mediation events. The pending request is reported at
 * most once, by load success or fetch failure, and is then cleared. The field ad is the object
 * that display, click, reward and close callbacks go to. In the bidding preload path, fetch
 * success binds the current ad as a bid and clears both fields until loadContent restores the
 * request.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.MediationAdBase
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener
import aderror.AdError2

internal class InMobiInterstitialListener : InterstitialAdEventListener() {

    var request: FullscreenAdRequest? = null
    var ad: MediationAdBase? = null

    override fun onAdLoadSucceeded(inMobiInterstitial: InMobiInterstitial, metaInfo: AdMetaInfo) {
        // With no pending request nothing happens, so a repeated success is not reported twice.
        // The new InMobiInterstitialAd replaces the stored ad for later callbacks.
        val wrapper = request ?: return
        request = null
        val ad = InMobiInterstitialAd(inMobiInterstitial)
        InMobiUtils.applyBidInfo(metaInfo, ad, wrapper)
        this.ad = ad
        wrapper.onLoaded(ad)
    }

    override fun onAdLoadFailed(inMobiInterstitial: InMobiInterstitial, status: InMobiAdRequestStatus) {
        onAdFetchFailed(inMobiInterstitial, status)
    }


    override fun onAdImpression(inMobiInterstitial: InMobiInterstitial) {
        ad?.apply { listener?.onAdImpression(this) }
    }

    /**
     * Reached directly and through onAdLoadFailed. It clears both fields, so no later event
     * reaches the failed ad.
     */
    override fun onAdFetchFailed(inMobiInterstitial: InMobiInterstitial, status: InMobiAdRequestStatus) {
        request?.fail(InMobiUtils.toLoadError(status))
        request = null
        ad = null
    }

    /**
     * When binding is refused, for example for a request that is not a BiddableUnit, both fields
     * stay set so the load callbacks can still report.
     */
    override fun onAdFetchSuccessful(inMobiInterstitial: InMobiInterstitial, metaInfo: AdMetaInfo) {
        val ad = ad
        if (InMobiUtils.tryBindAd(metaInfo, ad, request)) {
            request = null
            this.ad = null
        }
    }

    override fun onRewardsUnlocked(inMobiInterstitial: InMobiInterstitial, map: Map<Any, Any>) {
        ad?.apply { listener?.onRewarded(this) }
    }

    override fun onAdDisplayFailed(inMobiInterstitial: InMobiInterstitial) {
        ad?.apply { listener?.onAdDisplayFailed(this, AdError2(0, null)) }
    }

    override fun onAdDisplayed(inMobiInterstitial: InMobiInterstitial, metaInfo: AdMetaInfo) {
        ad?.apply {
            creativeId = metaInfo.creativeID
            listener?.onAdDisplayed(this)
        }
    }

    override fun onAdDismissed(inMobiInterstitial: InMobiInterstitial) {
        ad?.apply { listener?.onAdClosed(this) }
    }

    override fun onAdClicked(inMobiInterstitial: InMobiInterstitial, metaInfo: Map<Any, Any>) {
        ad?.apply { listener?.onAdClicked(this) }
    }
}
