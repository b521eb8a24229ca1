/*
 * Adapts the network's interstitial to the mediation LoadedAd contract. Loading starts in the
 * constructor with the request's bid. The request hears at most one loaded or failed result and is
 * then dropped. Showing first checks whether the SDK has invalidated the ad. Display, click,
 * impression and dismissal events are forwarded to the inherited listener.
 */
package com.velvovik.adapters.facebook

import ads.AdError2
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseAd
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

internal class FacebookInterstitialAd(request: InterstitialAdRequest) : BaseAd(), LoadedAd,
    InterstitialAdListener, ExtendedAd {

    private val interstitialAd = InterstitialAd(request.context, request.unitId)
    /**
     * Cleared after the first load outcome, so the request is notified at most once.
     */
    private var loadCallback: FullscreenAdRequest? = request

    init {
        interstitialAd.applyMetaWatermark(request)
        interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.bidResponse)
                .build()
        )
    }

    override fun showScreen(listener: AdListener2) {
        // An invalidated ad is reported as AD_EXPIRED to the listener passed in, and show is not
        // called.
        if (interstitialAd.isAdInvalidated) {
            listener.onAdFailedToShow(this, AdError2.AD_EXPIRED)
        } else {
            interstitialAd.show()
        }
    }

    override fun destroy() {
        super.destroy()
        interstitialAd.destroy()
    }

    override fun onInterstitialDisplayed(ad: Ad?) {
        listener?.onAdShowed(this)
    }

    override fun onAdLoaded(ad: Ad?) {
        loadCallback?.onLoaded(this)
        loadCallback = null
    }

    override fun onAdClicked(ad: Ad?) {
        listener?.onAdClicked(this)
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener?.onAdImpression(this)
    }

    override fun onInterstitialDismissed(ad: Ad?) {
        listener?.onDismissed(this)
    }

    override fun onError(ad: Ad, error: AdError) {
        // Reported only while the load callback is still pending; errors after a successful load
        // are dropped.
        loadCallback?.onLoadFailed(error.toMediationError())
        loadCallback = null
    }
}
