/*
 * Bridges an ad-unit listener API to a core mediation request: AdCallback entries wait in
 * pendingLoads, and onAdLoaded or onAdFailedToLoad drain that queue under lock, notifying
 * listeners only after unlocking. A loaded bid is not delivered directly; it becomes a native
 * content request whose load callback is this same object, so a later onAdLoaded receives the real
 * content. A non-bid ad goes to the first callback whose floor it meets, is shared with the rest,
 * and sets coreApplied. onCoreLoss later releases the held coreAd when another network wins,
 * unless coreApplied is set.
 */
package com.velvovik.adapters.ironsource.core

import android.util.Log
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import ads.AdError2
import ads.BannerSize
import java.util.concurrent.locks.ReentrantLock
import logging.AdLog

class IronSourceAdapter(
    val adFormat: AdFormat,
    val settings: BannerSize?
) : AdEventListener {

    val lock = ReentrantLock()

    var coreListener: ExtendedAd? = null

    @Volatile
    var pendingBid: NativeAdRequest? = null
    /**
     * Each drain swaps in a fresh deque, so listeners are notified from the detached copy outside
     * the lock.
     */
    var pendingLoads: ArrayDeque<AdCallback> = ArrayDeque<AdCallback>(2)

    @Volatile
    var lastError: AdError2? = null

    @Volatile
    var coreAd: MediationAd? = null

    /**
     * Once set, onCoreLoss keeps the delivered ad instead of reporting a loss.
     */
    @Volatile
    var coreApplied = false

    override fun onAdCreated(request: AdContentRequest, ad: ExtendedAd?) {
        coreListener = ad
    }

    override fun onAdFailedToLoad(request: MediationAdRequest, error: AdError2) {
        lock.lock()
        lastError = error
        pendingBid = null

        // Every waiting callback gets NO_FILL, including one re-queued for a bid content load that
        // failed.
        val mustNotify = pendingLoads
        pendingLoads = ArrayDeque(2)
        lock.unlock()
        notifyNoFill(mustNotify)
    }

    /**
     * When another network's ad won, a held bid reports the loss with the winning price and rank
     * and any other held ad is destroyed. coreAd is cleared first, so a second call finds nothing
     * to release.
     */
    fun onCoreLoss(price: Double, rank: Int) {
        if (coreApplied) {
            AdLog.log(
                this,
                "Loaded not core ad, but core applied to second place",
                3
            )
            return
        }

        val ad = coreAd
        coreAd = null

        if (ad == null) {
            if (ServiceLocator.isDebugEnabled()) {
                AdLog.log(
                    this,
                    "(D) Core adapter failed ${lastError?.description()}",
                    3
                )
            }
            return
        }

        try {
            if (ad is BidAd) {
                ad.reportLoss(price, 102, rank)
            } else {
                ad.destroy()
            }
        } catch (e: Throwable) {
            AdLog.log(this, "Notice loss ${Log.getStackTraceString(e)}", 6)
        }

        if (ServiceLocator.isDebugEnabled()) {
            AdLog.log(this, "(D) Core adapter loss", 2)
        }
    }

    override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        lock.lock()
        coreAd = ad

        // Callbacks without a listener are dropped. One whose floor exceeds the ad price, for
        // example price 1.5 against floor 2.0, is collected for NO_FILL. The first callback that
        // meets its floor takes the ad.
        val notifyBellowFloor = ArrayList<AdCallback>(pendingLoads.size)
        var callback: AdCallback? = null
        while (pendingLoads.isNotEmpty()) {
            val next = pendingLoads.removeFirst()
            if (next.listener == null) continue
            if (ad.costPerMille < next.floor) {
                if (ServiceLocator.isDebugEnabled()) {
                    AdLog.log(next, "(D) Skip load ad bellow floor", 2)
                }
                notifyBellowFloor.add(next)
                continue
            }
            callback = next
            break
        }
        if (callback == null) {
            lock.unlock()
            notifyNoFill(notifyBellowFloor)
            return
        }

        // The winning callback goes back to the head of the queue, so the content load, which
        // reports back to this object, is matched to it first.
        if (ad is BidAd) {
            coreAd = null
            pendingLoads.addFirst(callback)
            // The bid's own request is copied when it exposes one, otherwise the incoming request,
            // then filled with the bid's source, unit, price and markup.
            val loadBid = if (ad is BidRequestBase) ad.request.copyAsNative()
            else (request as AdContentRequest).copyAsNative()
            loadBid.selectSource(ad.sourceId)
            loadBid.unitId = ad.unitId
            loadBid.costPerMille = ad.costPerMille
            loadBid.bidResponse = ad.bidMarkup
            loadBid.setLoadCallback(this)
            pendingBid = loadBid
            lock.unlock()

            if (ServiceLocator.isDebugEnabled() && AdLog.isLoggable(callback, 3)) {
                AdLog.log(callback, "${ad.sourceName}: (D) Select loaded bid and try load ad content", 3)
            }
            try {
                ad.loadContent(loadBid, 0.001, 14)
            } catch (e: Throwable) {
                onAdFailedToLoad(request, AdError2(e.message))
            }
            notifyNoFill(notifyBellowFloor)
        } else {
            // The first callback gets the ad with fromBid false. Remaining callbacks with a
            // listener get the same ad with fromBid true and are not checked against their floors.
            coreApplied = true
            pendingBid = null
            val remaining = pendingLoads
            pendingLoads = ArrayDeque(2)
            lock.unlock()

            deliverLoadedAd(callback, ad, false, request)
            while (remaining.isNotEmpty()) {
                val next = remaining.removeFirst()
                if (next.listener == null) continue
                deliverLoadedAd(next, ad, true, request)
            }
            notifyNoFill(notifyBellowFloor)
        }
    }

    /**
     * Banner formats need a MediationViewAd, whose view loading is handed to AdExecutor. A
     * non-view ad fails a BannerAdListener with an internal error, and a listener of any other
     * type hears nothing. Other formats attach the callback as the ad's listener and report
     * success at once.
     */
    fun deliverLoadedAd(
        callback: AdCallback,
        ad: MediationAd,
        fromBid: Boolean,
        request: MediationAdRequest
    ) {
        if (ServiceLocator.isDebugEnabled() && AdLog.isLoggable(callback, 3)) {
            AdLog.log(callback, "${ad.sourceName}: (D) Loaded ad content", 3)
        }
        callback.fromBid = fromBid
        if (adFormat.isBanner()) {
            val request = request.asBannerRequest()
            val listener = callback.listener
            if (listener is BannerAdListener) {
                if (ad is MediationViewAd) {
                    callback.ad = ad
                    AdExecutor.execute(BannerViewLoader(ad, callback, ad, request, listener))
                } else {
                    listener?.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                        0,
                        "Loaded ad but not implement Banner Ad"
                    )
                }
            }
        } else {
            callback.ad = ad
            ad.listener = callback
            callback.listener?.onAdLoadSuccess()
        }
    }

    override val logTag: String
        get() = "${adFormat.label} > Bridge"

    companion object {
        /**
         * Sends the NO_FILL code and description to each listener; an empty list does nothing.
         */
        @JvmStatic
        fun notifyNoFill(list: List<AdCallback>) {
            for (index in list.indices) {
                val error = AdError2.NO_FILL
                list[index].listener?.onAdLoadFailed(
                    AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                    error.code,
                    error.description()
                )
            }
        }
    }
}
