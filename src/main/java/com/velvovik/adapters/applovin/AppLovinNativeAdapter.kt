/*
 * Runs every load for one placement through a single MaxNativeAdLoader, one request at a time.
 * Later requests wait in pending, and each load or failure callback completes the current request
 * and starts the next queued one. Loaded ads are kept in a map keyed by MaxAd, because the click
 * and revenue callbacks carry only the MaxAd. Each wrapper removes itself from that map when it is
 * destroyed.
 */
package com.velvovik.adapters.applovin

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.velvovik.adapters.applovin.core.CoreBridgeRegistry
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.AdEventListener
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.nativead.NativeAssets

/**
 * Loads MAX native ads for one placement. AppLovinAdapter keeps the first adapter and hands it
 * later requests for the same placement, so each load answers the request given to loadAd.
 */
class AppLovinNativeAdapter(request: NativeAdRequest) : MaxNativeAdListener(), MaxAdRevenueListener,
    AdEventListener, ExtendedAd {

    val placementId: String = request.unitId

    /**
     * One loader serves every request. The constructor's request only supplies the placement and
     * context, and the request field still starts as null.
     */
    private val loader = MaxNativeAdLoader(placementId, request.context)
    /**
     * The request whose load is in flight, where null means the loader is idle. It is read and
     * written only under the pending lock, together with the queue.
     */
    private var request: NativeAdRequest? = null
    private val pending = ArrayDeque<NativeAdRequest>()
    private val loaded = HashMap<MaxAd, AppLovinNativeAd>()

    init {
        // The listeners are attached once here because the same loader is reused for every queued
        // request.
        loader.setNativeAdListener(this)
        loader.setRevenueListener(this)
    }

    override fun loadAd(request: MediationAdRequest) {
        val next = request.asNativeRequest()
        synchronized(pending) {
            // A load is already running, so this request waits until finishRequest promotes it.
            // For example, three quick calls start one load and queue the other two.
            if (this.request != null) {
                pending.addLast(next)
                return
            }
            this.request = next
        }
        // Called outside the lock, so the SDK call never runs while the lock is held.
        loader.loadAd()
    }

    /**
     * Under the lock, takes the finished request and promotes the head of the queue, then starts
     * that next load. It returns null when no request was in flight, so a stray callback is
     * ignored.
     */
    private fun finishRequest(): NativeAdRequest? {
        val (current, next) = synchronized(pending) {
            val current = request
            request = pending.removeFirstOrNull()
            current to request
        }
        if (next != null) loader.loadAd()
        return current
    }

    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {
        val request = finishRequest() ?: return
        val content = AppLovinNativeAd(loader, ad)
        CoreBridgeRegistry.fillAdInfo(content, ad, null, request)
        // Stored before onNativeLoaded runs, so a click or revenue callback that fires during that
        // call already finds the wrapper.
        synchronized(loaded) { loaded[ad] = content }
        request.onNativeLoaded(content)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        val request = finishRequest() ?: return
        request.fail(error.toSdkError())
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        val content = synchronized(loaded) { loaded[ad] } ?: return
        content.listener?.onAdClicked(content)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        val content = synchronized(loaded) { loaded[ad] } ?: return
        // Ad info is filled again from the MaxAd given to this callback, with no request, before
        // the listener hears of the revenue.
        CoreBridgeRegistry.fillAdInfo(content, ad, null, null)
        content.listener?.onRevenuePaid(content)
    }

    /**
     * A loaded MAX native ad: its assets, and its views registered with the loader once drawn.
     */
    private inner class AppLovinNativeAd(val loader: MaxNativeAdLoader, val ad: MaxAd) : MediationNativeAd() {
        init {
            // When the MaxAd has no nativeAd, every asset stays at its default.
            ad.nativeAd?.let { native ->
                headline = native.title
                advertiser = native.advertiser
                body = native.body
                callToAction = native.callToAction
                starRating = native.starRating
                icon = native.icon?.drawable
                iconUri = native.icon?.uri
                mediaContentAspectRatio = native.mediaContentAspectRatio
                // Media is counted as present only when MAX supplied a media view.
                hasMediaContent = native.mediaView != null
            }
        }

        override fun createMediaContentView(context: Context): View? = ad.nativeAd?.mediaView

        override fun onRenderedInView(view: ViewGroup, container: ViewGroup, assets: NativeAssets, listener: AdListener2) {
            // Ties the clickable views to this MaxAd in the loader that produced it.
            loader.registerViewsForInteraction(assets.clickableViews, view, ad)
        }

        override fun destroy() {
            super.destroy()
            // Removed from the map first, so click or revenue callbacks that arrive afterwards
            // find nothing and return.
            synchronized(loaded) { loaded.remove(ad) }
            loader.destroy(ad)
        }
    }
}
