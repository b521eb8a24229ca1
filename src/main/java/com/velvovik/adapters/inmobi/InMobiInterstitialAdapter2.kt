/*
 * Loads an InMobi interstitial for a fullscreen request and passes its callbacks through an
 * InMobiInterstitialListener. The constructor wires the listener to the request and this adapter,
 * builds the interstitial, then picks one of three load paths. In the preload path the listener
 * binds this adapter as a bid. A later loadContent call re-arms the listener and finishes the load
 * on AdExecutor.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.sdk.base.AdExecutor
import com.inmobi.ads.InMobiInterstitial

internal class InMobiInterstitialAdapter2(
    request: FullscreenAdRequest, placementId: Long
) : MediationAdBase(), BidAd, ExtendedAd {

    private val eventListener = InMobiInterstitialListener()

    val interstitial: InMobiInterstitial

    /**
     * The listener must hold the request and this adapter before the interstitial is built, since
     * its callbacks read both to report results.
     */
    init {
        eventListener.apply {
            this.request = request
            this.ad = this@InMobiInterstitialAdapter2
        }
        interstitial = InMobiInterstitial(request.context, placementId, eventListener)
        interstitial.setExtras(InMobiUtils.buildExtras(request))
        val bidResponse = request.bidResponse
        // With a bid response, that markup is loaded directly. A BiddableUnit without one only
        // preloads, so that a bid can be bound first. Any other request loads at once with
        // precision 2.
        when {
            bidResponse != null -> {
                revenuePrecision = 1
                interstitial.load(bidResponse.toByteArray())
            }
            request is BiddableUnit -> {
                revenuePrecision = 1
                interstitial.preloadManager.preload()
            }
            else -> {
                revenuePrecision = 2
                interstitial.load()
            }
        }
    }

    override val bidMarkup: String
        get() = "Not used"

    override fun loadContent(request: NativeAdRequest, amount: Double, lurlWinLoss: Int) {
        // Re-arms the listener with the winning request, since binding cleared it. The cast throws
        // if the request is not a FullscreenAdRequest.
        eventListener.request = request as FullscreenAdRequest
        AdExecutor.execute { interstitial.preloadManager.load() }
    }

    override fun reportLoss(price: Double, highestPrice: Int, adId: Int) {
        // Not implemented
    }
}
