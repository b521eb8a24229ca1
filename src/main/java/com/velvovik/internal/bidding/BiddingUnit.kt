/*
 * Tracks one bidder from bid request to win or loss. requestBid starts a load through the unit's
 * BidRequest, and onAdLoaded prices the result and stamps a five-minute expiry. hasValidAd
 * enforces that expiry, and loadContent or reportLoss settle the bid. clearAd is the common reset:
 * it zeroes the request price, bid response and expiry, so the next BidRequest.loadWithAdapter
 * goes back to fetching a bid.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdLoadRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.DirectAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import logging.AdLog
import com.velvovik.internal.mediation.MediationConstants as NetworkRegistry


open class BiddingUnit(
    unit: MediationUnit,
    request: AdRequest
) : BidRequestBase(unit, request) {

    /**
     * Delegates to the held ad and reads as 0 when there is none. Writes made without an ad are
     * dropped.
     */
    final override var revenuePrecision: Int
        get() = ad?.revenuePrecision ?: 0
        set(value) {
            ad?.revenuePrecision = value
        }

    override fun requestBid(
        mainRequest: AdRequest,
        selfKey: String,
        floor: Double
    ) {
        (request as BidRequest).apply {
            // Price and response are reset before the in-progress check. A repeated call therefore
            // still sets the price to the new floor and clears any stored response.
            costPerMille = floor
            bidResponse = null
        }

        // State 10: bid request in progress
        if (state == 10) {
            return
        }
        this.error = null
        this.ad = null
        this.state = 10
        // Registers this unit as the load callback, so onAdLoaded receives the result.
        request.apply {
            onPrepared(mainRequest)
            setLoadCallback(this@BiddingUnit)
            initializeAdapter()
        }
    }

    final override fun hasValidAd(): Boolean {
        if (super.hasValidAd()) {
            val expire = expireTime
            // An expireTime of 0 means no expiry. Once the stamp passes, the ad's listener is told
            // it expired, the ad is reported lost at price 0 and then cleared.
            if (expire == 0L || expire > System.currentTimeMillis()) {
                return true
            } else {
                ad?.let { oldAd ->
                    oldAd.listener?.onExpired(oldAd)
                    if (oldAd is BidAd) {
                        try {
                            oldAd.reportLoss(0.0, 102, 33)
                        } catch (e: Throwable) {
                            AdLog.log(this, "Notice loss on expire ${Log.getStackTraceString(e)}", Log.ERROR)
                        }
                    }
                    clearAd()
                }
            }
        }
        return false
    }

    final override fun loadContent(
        nativeRequest: NativeAdRequest,
        newPrice: Double,
        newSourceId: Int
    ) {
        val loadedAd = ad
        // Only a unit that is not done and holds an ad can deliver content; otherwise the native
        // request fails straight away.
        if (isDone() || loadedAd == null) {
            nativeRequest.fail(
                AdError(0, "Operation Load ad Content not applied")
            )
            return
        }
        state = 10

        // The clearing price only moves up, so a higher newPrice replaces the value from replace,
        // together with its source.
        if (price < newPrice) {
            price = newPrice
            lossReason = newSourceId
        }

        // Fall back to 80% of the own bid when no clearing price is known
        if (price < 0.0001) {
            // For example, a bid of 2.5 with no clearing price gives 2.0.
            price = request.costPerMille * 0.8
        }

        if (AdLog.isLoggable(this, Log.DEBUG)) {
            val unitId = loadedAd.sourceName
            val winBid = "\$" + ServiceLocator.priceFormat.format(request.costPerMille)
            val clearBid = "\$" + ServiceLocator.priceFormat.format(price)
            val winBidderId = NetworkRegistry.fromId(lossReason).name
            AdLog.log(this, "$unitId: Won notice $winBid, clearing price $clearBid from $winBidderId", Log.DEBUG)
        }

        expireTime = 0L
        ad = null
        val isDirectAd = loadedAd is DirectAd
        // A DirectAd stays held with state 11. Other ads are released by the final clearAd once
        // handed over.
        if (isDirectAd) {
            state = 11
            ad = loadedAd
        }

        nativeRequest.mediationAdapter = data

        if (loadedAd is BidAd) {
            val timeout = data.source.settings()
                .getIntParameter(50, "load_timeout") * 1000

            // Any pending timeout is cancelled first, so only one delayed run of nativeRequest is
            // scheduled, after load_timeout multiplied by 1000.
            nativeRequest.cancelTimeout()
            AdExecutor.runDelayed(timeout, nativeRequest)

            // onAdCreated fires before the ad loads content. Any throw clears the ad, records the
            // error, fails the request and returns early.
            try {
                (loadedAd as? ExtendedAd)?.let { extendedAd ->
                    nativeRequest.getLoadCallback()?.onAdCreated(nativeRequest, extendedAd)
                }

                loadedAd.loadContent(nativeRequest, price, lossReason)
            } catch (th: Throwable) {
                clearAd()
                val error = AdContentException("Load ad content exception", th)
                updateError(error, false)
                nativeRequest.fail(error)
                return
            }
        } else {
            nativeRequest.onContentLoaded(loadedAd, null)
        }

        if (!isDirectAd) {
            clearAd()
        }
    }

    final override fun reportLoss(lossPrice: Double, reason: Int, winBidderId: Int) {
        val oldAd = ad as? BidAd ?: return
        if (isDone()) {
            AdLog.log(this, "Operation Notice Loss not applied", Log.DEBUG)
            return
        }

        // While the bid is still alive, losses with reason 100 and above are not reported,
        // except for sources 1 and 8
        val expire = expireTime
        // remove and replace send 103 and 102. For sources other than 1 and 8, those notices leave
        // an unexpired bid cached for reuse in BiddingController.run.
        if (reason >= 100 && expire != 0L) {
            val networkId = data.source.id
            if (networkId != 8 && networkId != 1 && expire >= System.currentTimeMillis()) return
        }

        if (AdLog.isLoggable(this, Log.DEBUG)) {
            val unitId = oldAd.sourceName
            val secondBidderId = NetworkRegistry.fromId(winBidderId).name
            val secondBid = "\$" + ServiceLocator.priceFormat.format(lossPrice)
            AdLog.log(this, "$unitId: Loss notice reason $reason, won $secondBidderId:$secondBid", Log.DEBUG)
        }

        try {
            // Adapter errors are logged, not rethrown, so the ad is cleared either way.
            oldAd.reportLoss(lossPrice, reason, winBidderId)
        } catch (e: Throwable) {
            AdLog.log(this, "Loss notice ${Log.getStackTraceString(e)}", Log.ERROR)
        }
        clearAd()
    }

    override fun onAdLoaded(request: AdLoadRequest, ad: MediationAd) {
        val bid = ad.costPerMille
        this.request.costPerMille = bid
        // A zero or negative price triggers a fallback. The price comes from the first unit of the
        // same source whose name ends with Bid and which has a non-null floor for this format. The
        // ad then gets precision 3 and an extras flag.
        if (bid <= 0.0) {
            val manager = AdapterRegistry.findAdapter(request.casId)?.state
            if (manager != null) {
                val sourceId = ad.sourceId
                val format = request.format
                val units = manager.settings.units
                // Look up the predefined price of the matching bidding unit
                var predefinedPrice: Float? = null
                for (index in units.indices) {
                    val mediationUnit = manager.settings.units[index]
                    if (mediationUnit.source.id == sourceId && mediationUnit.name.endsWith("Bid")) {
                        predefinedPrice = manager.settings.floors[format.index]?.getOrNull(index)
                        if (predefinedPrice != null) break
                    }
                }
                if (predefinedPrice != null) {
                    val message = "Loaded encrypted price so used predefined value $predefinedPrice"
                    if (AdLog.isLoggable(this, Log.WARN)) {
                        AdLog.log(this, "${ad.sourceName}: $message", Log.WARN)
                    }
                    ad.costPerMille = predefinedPrice.toDouble()
                    ad.revenuePrecision = 3
                    this.request.costPerMille = ad.costPerMille
                    ad.extras?.putData(1, "cas_bid_unknown")
                }
            }
            // Without a fallback price the bid fails with code 9, and super.onAdLoaded is never
            // called.
            if (this.request.costPerMille <= 0.0) {
                failBid(9)
                return
            }
        }
        // Any non-null response makes BidRequest.loadWithAdapter load content through its base
        // class instead of fetching a bid again.
        this.request.bidResponse = (ad as? BidAd)?.bidMarkup ?: "Not Used"
        expireTime = System.currentTimeMillis() + 300_000
        super.onAdLoaded(request, ad)
    }

    /**
     * The bid fields are reset first, so the request no longer looks like it holds a bid.
     */
    final override fun clearAd() {
        request.bidResponse = null
        request.costPerMille = 0.0
        expireTime = 0L
        super.clearAd()
    }

}
