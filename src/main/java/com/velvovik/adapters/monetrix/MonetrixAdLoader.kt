/*
 * Turns Monetrix load results into mediation ads, either at once or after a bidding auction.
 * onAdLoaded uses the request listener once and rejects banners larger than the request's maximum
 * size. For a BiddableUnit it keeps the ad and its bid and offers itself as a bid; otherwise it
 * dispatches a MonetrixAd straight away. A held bid is later taken and cleared by loadContent on a
 * win or by reportLoss on a loss, so each stored ad is used once.
 */
package com.velvovik.adapters.monetrix

import adutils.findNetworkById
import adutils.mapMonetrixError
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.mediation.core.AdUnitRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.ExtendedAd
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdBid
import com.monetrix.adsdk.api.AdError
import com.monetrix.adsdk.api.AdLoadCallback
import com.monetrix.adsdk.api.banner.BannerAd

internal class MonetrixAdLoader(
    private var loadListener: AdUnitRequest?
) : BaseMediationAd(), BidAd, ExtendedAd, AdLoadCallback {
    private var adBid: AdBid? = null
    private var loadedAd: Ad? = null

    override val bidMarkup get() = "Not used"

    override fun onAdLoaded(ad: Ad) {
        val listener = loadListener ?: return
        loadListener = null
        loadedAd = ad
        creativeId = ad.creativeId
        adBid = ad.getBid()
        // The unit id is copied before any early return, so dispatchLoaded can pass it on later.
        unitId = listener.unitId

        if (ad is BannerAd) {
            val availableSize = listener.getBannerRequest().getMaxSize()
            val width = ad.width
            val height = ad.height
            // For example, a 320x50 banner fits a 320x100 maximum, but a 728x90 banner exceeds a
            // 320 width and fails with code 10.
            if (width > availableSize.width || height > availableSize.height) {
                listener.fail(
                    adcore.AdError(
                        10,
                        "Loaded invalid ad size: " + width + ", " + height
                    )
                )
                return
            }
        }

        if (listener is BiddableUnit) {
            // A bid unit with no bid data fails with code 10 instead of offering a price.
            if (adBid == null) {
                listener.fail(adcore.AdError(10, "Not bid ad unit"))
            } else {
                costPerMille = adBid!!.getBiddingPrice()
                revenuePrecision = 1
                listener.onBidLoaded(this)
            }
            return
        }

        // On the direct path the price comes from the request's CPM, and the held fields are
        // cleared because the ad is handed over at once.
        costPerMille = listener.getCpm()
        revenuePrecision = 2
        loadedAd = null
        adBid = null
        dispatchLoaded(ad, listener)
    }

    /**
     * Copies this loader's unit, creative and price fields into a new MonetrixAd. Banners go to
     * the banner request and every other type goes to the screen request.
     */
    fun dispatchLoaded(ad: Ad, listener: AdUnitRequest) {
        val adObject = MonetrixAd(ad)
        adObject.unitId = unitId
        adObject.creativeId = creativeId
        adObject.costPerMille = costPerMille
        adObject.revenuePrecision = revenuePrecision

        if (ad is BannerAd) {
            listener.getBannerRequest().onBannerLoaded(adObject)
        } else {
            listener.getScreenRequest().onScreenLoaded(adObject)
        }
    }

    override fun onError(error: AdError) {
        // Clearing the listener afterwards makes a second error, or a load after an error, do
        // nothing.
        loadListener?.fail(error.mapMonetrixError())

        loadListener = null
    }

    override fun loadContent(request: NativeAdRequest, price: Double, networkId: Int) {
        val ad = loadedAd
        val adBid = adBid
        // Both fields are cleared before use, so a second win call finds no ad and fails with "Ad
        // or bid not found".
        this.adBid = null
        loadedAd = null
        if (ad == null) {
            request.fail(adcore.AdError("Ad or bid not found"))
            return
        }
        // The win notice needs a held bid and names the winning network looked up from networkId.
        adBid?.notifyWin(price, networkId.findNetworkById().name)

        dispatchLoaded(ad, request)
    }

    override fun reportLoss(price: Double, reason: Int, winnerNetwork: Int) {
        // The losing ad is destroyed, since it will never be shown.
        adBid?.notifyLoss(price, winnerNetwork.findNetworkById().name, reason)
        adBid = null
        loadedAd?.destroy()
        loadedAd = null
    }

    override fun destroy() {
        super.destroy()
        loadedAd?.destroy()
        loadedAd = null

        adBid = null
    }

    override fun isExpired(): Boolean {
        // Once the ad has been handed off or released, only the base check remains.
        return super.isExpired() || loadedAd?.hasExpired() == true
    }

}
