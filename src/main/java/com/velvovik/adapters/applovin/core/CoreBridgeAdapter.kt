/*
 * Connects one MAX ad unit to a mediation native request. loadBid starts a request or reuses the
 * existing one and registers this object as its load callback, so results come back through
 * onAdLoaded or onLoadFailed. The in-flight request, an ad not yet claimed by a bridge, the last
 * error and the current BaseBridge listener are shared fields guarded by lock. A winning bid
 * becomes a second request for the actual content, and that content re-enters onAdLoaded. Each
 * path that ends a load clears listener, and the bridge is called only after the lock is released.
 */
package com.velvovik.adapters.applovin.core

import logging.isLoggable
import logging.log
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.internal.main.AdapterRegistry
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import ads.AdError2
import ads.BannerSize

internal class CoreBridgeAdapter : AdEventListener {

        /**
         * Ad delivered by the request but not yet handed to a bridge. It is kept so a later
         * loadBid or CoreBridgeRegistry.releaseAd can still use it, and it is cleared once a
         * bridge takes it.
         */
        @Volatile
        var loadedAd: MediationAd? = null

        @Volatile
        var error: MaxAdapterError? = null

        val lock = ReentrantLock()

        @Volatile
        var nativeAd: NativeAdRequest? = null

        @Volatile
        var listener: BaseBridge? = null
        var contentListener: ExtendedAd? = null
        /**
         * Toggled by CoreBridgeRegistry.releaseAd so that a non-bid loaded ad survives one release
         * and is destroyed on the next.
         */
        var keepLoadedAd = false

        override val logTag: String
            get() = listener?.logTag ?: "Bridge"

        /**
         * Maps the request's numeric error code onto a MAX error. Codes 1, 3, 8 and 9 use the
         * matching preset errors. Code 10 becomes an invalid-configuration error and any other
         * code an internal error, and both keep the original code and message.
         */
        override fun onLoadFailed(request: MediationAdRequest, error: AdError2) {
            val code = error.code
            val errorCode = when (code) {
                1 -> MaxAdapterError.AD_EXPIRED
                3 -> MaxAdapterError.NO_FILL
                8 -> MaxAdapterError.TIMEOUT
                9 -> MaxAdapterError.NO_CONNECTION
                10 -> {
                    MaxAdapterError(MaxAdapterError.INVALID_CONFIGURATION, code, error.message)
                }
                else -> MaxAdapterError(MaxAdapterError.INTERNAL_ERROR, code, error.message)
            }

            // The error is recorded and the request and listener are dropped under the lock, so
            // the next loadBid starts a fresh request. The bridge is notified only after
            // unlocking.
            lock.lock()
            this.error = errorCode
            nativeAd = null
            val listener = listener
            this.listener = null
            lock.unlock()
            listener?.onAdLoadFailed(errorCode)
        }

        fun lastError(): MaxAdapterError? = lock.withLock { error }

        /**
         * Reads the price floor from MAX's third-party placement id and accepts a comma decimal
         * separator on retry. For example, "1,5" fails the first parse and becomes 1.5, while an
         * unparseable value yields null.
         */
        fun parseFloor(parameters: MaxAdapterResponseParameters): Double? {
            val thirdPartyAdPlacementId = parameters.thirdPartyAdPlacementId
            return try {
                thirdPartyAdPlacementId.toDouble()
            } catch (e: Throwable) {
                try {
                    thirdPartyAdPlacementId.replace(',', '.').toDouble()
                } catch (e: Throwable) {
                    log("Skip load with invalid floor: $thirdPartyAdPlacementId", Log.WARN)
                    null
                }
            }
        }

        fun loadBid(context: Context, bridge: BaseBridge, parameters: MaxAdapterResponseParameters) {
            lock.lock()
            val prevListener = listener
            listener = bridge
            val nativeAd = nativeAd
            // A request already exists. Content that a previous bridge still holds moves to the
            // new bridge, and a loaded but unclaimed ad is replayed through onAdLoaded. Otherwise
            // the new bridge waits for the pending callback.
            if (nativeAd != null) {
                if (prevListener != null) {
                    val content = prevListener.ad
                    if (content != null) {
                        prevListener.ad = null
                        lock.unlock()
                        bridge.onAdLoaded(nativeAd, content)
                        return
                    }
                }
                val loaded = loadedAd
                lock.unlock()
                if (loaded != null) {
                    onAdLoaded(nativeAd, loaded)
                }
                return
            }
            // The new request is stored before unlocking so a concurrent loadBid reuses it instead
            // of starting a second load.
            val ad = AdapterRegistry.createNativeRequest(bridge.format, AdapterRegistry.currentCasId ?: "")
            this.nativeAd = ad
            lock.unlock()

            ad.selectSource(33)
            // Any with_waterfall value other than the default 1 restricts the request to bidding.
            if (parameters.customParameters.getInt("with_waterfall", 1) != 1) {
                ad.setParameter(true, "cas_mediation_bid_only")
            }
            if (bridge.format.isBanner) {
                val localParameters = parameters.localExtraParameters
                val adaptiveBannerWidth = localParameters?.get("adaptive_banner_width") as? Int
                var size: BannerSize
                // An adaptive width with a positive inline max height gives an inline size of
                // exactly those values. Without that height, the height is derived from the width,
                // and widths below 320 are raised to 320.
                if (adaptiveBannerWidth != null && adaptiveBannerWidth > 0) {
                    val maxHeight = localParameters?.get("inline_adaptive_banner_max_height") as? Int
                    if (maxHeight != null && maxHeight > 0) {
                        size = BannerSize(adaptiveBannerWidth, maxHeight, BannerSize.MODE_INLINE)
                    } else {
                        val appContext = context.applicationContext ?: context
                        val width = if (adaptiveBannerWidth < 0) {
                            val windowManager = if (appContext is Activity) {
                                appContext.windowManager
                            } else {
                                appContext.getSystemService("window") as WindowManager
                            }
                            val metrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(metrics)
                            (metrics.widthPixels / metrics.density).roundToInt()
                        } else {
                            max(adaptiveBannerWidth, 320)
                        }
                        val resources: Resources? = (appContext.applicationContext ?: appContext).resources
                        val displayMetrics = resources?.displayMetrics
                        val screenHeight = if (resources != null && displayMetrics != null &&
                            resources.configuration != null
                        ) {
                            displayMetrics.heightPixels / displayMetrics.density
                        } else {
                            0f
                        }
                        // Height follows the width, limited to 15% of the screen height (90 max, 50 min)
                        var height = 50
                        if (screenHeight != 0f) {
                            // Example: width 360 on an 800 dp tall screen gives a limit of min(90,
                            // 120) = 90 and a width-based height of round(360 / 320 * 50) = 56, so
                            // the size is 360x56. When screen metrics are unavailable the height
                            // stays 50.
                            val heightLimit = min(90, (screenHeight * 0.15f).roundToInt())
                            val widthBasedHeight = when {
                                width > 655 -> (width / 728f * 90).roundToInt()
                                width > 632 -> 81
                                width > 526 -> (width / 468f * 60f).roundToInt()
                                width > 432 -> 68
                                else -> (width / 320f * 50).roundToInt()
                            }
                            height = max(min(widthBasedHeight, heightLimit), 50)
                        }
                        size = BannerSize(width, height, 2)
                    }
                } else {
                    // Without an adaptive width, a size id picks a preset: 1 gives a leaderboard,
                    // 2 a medium rectangle, and anything else or a missing id the standard banner.
                    val sizeId = (localParameters?.get("cas_banner_size_id") as? Int) ?: 0
                    size = when (sizeId) {
                        1 -> BannerSize.LEADERBOARD
                        2 -> BannerSize.MEDIUM_RECTANGLE
                        else -> BannerSize.BANNER
                    }
                }
                ad.setTemplate(size)
            } else if (bridge.format == AdFormat.NATIVE) {
                val localParameters = parameters.localExtraParameters
                val placement = localParameters?.get("admob_ad_choices_placement") as? Int
                if (placement != null) {
                    ad.layoutType = placement
                }
                (localParameters?.get("cas_mute") as? Boolean)?.let {
                    ad.enabled = it
                }
            }
            ad.setLoadCallback(this)
            ad.initializeAdapter()
        }

        /**
         * Receives the request's result. Ads priced under the listener's floor are rejected as
         * NO_FILL, a bid is converted into a content request, and any other ad goes to the
         * listener.
         */
        override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
            lock.lock()
            // Stored first so that, when no listener is attached, a later loadBid or releaseAd can
            // still find the ad.
            loadedAd = ad
            val listener = listener
            if (listener != null) {
                // Example: a 0.8 CPM against a floor of 1.0 fails the bridge with NO_FILL and
                // detaches it, while loadedAd still holds the ad.
                if (ad.costPerMille < listener.priceFloor) {
                    lock.unlock()
                    if (ServiceLocator.isDebug()) {
                        listener.log("(D) Skip load ad bellow floor: ${listener.priceFloor}", Log.VERBOSE)
                    }
                    listener.onAdLoadFailed(MaxAdapterError.NO_FILL)
                    this.listener = null
                    return
                }
                if (ad is BidAd) {
                    loadedAd = null
                    // The content request copies the bid's source, unit, price and markup and uses
                    // this adapter as its callback, so its loaded content returns here as a
                    // non-bid ad.
                    val nativeAd = if (ad is BidRequestBase)
                        ad.request.copyAsNative()
                    else
                        (request as AdContentRequest).copyAsNative()
                    nativeAd.selectSource(ad.sourceId)
                    nativeAd.unitId = ad.unitId
                    nativeAd.costPerMille = ad.costPerMille
                    nativeAd.bidResponse = ad.bidMarkup
                    nativeAd.setLoadCallback(this)
                    this.nativeAd = nativeAd
                    lock.unlock()
                    if (ServiceLocator.isDebug()) {
                        listener.log("(D) Select loaded bid and try load ad content", Log.DEBUG)
                    }
                    // If starting the content load throws, the bridge that is still attached gets
                    // an internal error and the request and listener are cleared.
                    try {
                        ad.loadContent(nativeAd, 0.001, 5)
                    } catch (e: Throwable) {
                        val current = this.listener ?: return
                        current.log("Load ad content failed ${Log.getStackTraceString(e)}", Log.WARN)
                        current.onAdLoadFailed(MaxAdapterError.INTERNAL_ERROR)
                        this.nativeAd = null
                        this.listener = null
                    }
                    return
                }
                // Content is parked on the bridge for CoreBridgeRegistry.releaseAd or a later
                // loadBid to hand over.
                listener.ad = ad
                loadedAd = null
                lock.unlock()
                if (ServiceLocator.isDebug() && listener.isLoggable(Log.DEBUG)) {
                    listener.log("${ad.sourceName}: (D) Loaded ad content", Log.DEBUG)
                }
                listener.onAdLoaded(request, ad)
            } else {
                lock.unlock()
                if (ServiceLocator.isDebug()) {
                    log("(D) Ad loaded but translator is null", Log.WARN)
                }
            }
        }

        override fun onAdCreated(request: AdContentRequest, translator: ExtendedAd?) {
            contentListener = translator
        }
    }
