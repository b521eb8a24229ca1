/*
 * Holds the state of one bridged load and receives its results as an AdEventListener.
 * CASBridge.loadAd fills floor, loadCallback and content, and onLoadFailed and onAdLoaded answer
 * the stored Google callback. BridgeUtils.applyLoadedResponse later reads appliedAd or disposes of
 * loadedAd. The shared fields are changed under lock, which each path releases before calling out.
 */
package com.velvovik.adapters.google.core

import ads.AdError2
import ads.BannerSize
import android.util.Log
import com.velvovik.adapters.google.wrapper.MediationBridge as WrapperBridge
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.content.AdContentBase
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.api.AdCallback
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import java.io.Serializable
import java.util.concurrent.locks.ReentrantLock
import logging.AdLog

class MediationBridge(
    val bridgeId: Int,
    val adFormat: AdFormat,
    val settings: BannerSize?,
) : AdEventListener, Serializable {

    var loadCallback: MediationAdLoadCallback<*, *>? = null
    var floor: Double? = null
    var content: NativeAdRequest? = null
    var eventListener: AdCallback? = null

    /**
     * A recorded error fails later loads with it; a set appliedAd means the ad was already
     * delivered, and later loads are refused.
     */
    var loadError: AdError? = null
    var loadedAd: MediationAd? = null
    var appliedAd: WrapperBridge? = null

    val lock = ReentrantLock()

    override val logTag: String get() {
        return "${adFormat.label} > Bridge"
    }

    fun setEventListener(
        request: AdContentBase,
        h: AdCallback?,
    ) {
        eventListener = h
    }

    /**
     * Records the error for later loads, drops content and takes the callback so it is answered
     * only once; the failure is sent after the lock, if taken, is released.
     */
    override fun onLoadFailed(request: MediationAdRequest, error: AdError2) {
        val einfo = AdError(error.code, error.message, "com.velvovik")
        val locked = lock.tryLock()
        loadError = einfo
        content = null
        val callback = loadCallback
        loadCallback = null
        if (locked) {
            lock.unlock()
        }
        callback?.onFailure(einfo)
    }

    override fun onAdLoaded(
        request: MediationAdRequest,
        ad: MediationAd,
    ) {
        lock.lock()
        // The ad is kept even without a callback, so a later loadAd can replay it through
        // onAdLoaded.
        loadedAd = ad
        val callback = loadCallback
        if (callback == null) {
            lock.unlock()
            if (ServiceLocator.isDebugMode()) {
                AdLog.log(this, "(D) Ad loaded but load callback is null", Log.WARN)
            }
            return
        }
        val floor = floor
        if (floor == null) {
            loadCallback = null
            lock.unlock()
            callback.onFailure(BridgeUtils.internalError)
            return
        }
        // An ad priced under the floor fails the load but stays in loadedAd, e.g. 0.8 against a
        // floor of 1.0; applyLoadedResponse later disposes of it.
        if (ad.costPerMille < floor) {
            loadCallback = null
            lock.unlock()
            if (ServiceLocator.isDebugMode())
                AdLog.log(this, "(D) Skip load ad bellow floor: $floor", Log.VERBOSE)
            callback.onFailure(BridgeUtils.internalError)
            return
        }

        // A bid is not delivered itself: its content is requested as a native request priced from
        // the bid, with this bridge as listener and loadCallback kept, so the content result comes
        // back through onLoadFailed or onAdLoaded.
        if (ad is BidAd) {
            loadedAd = null

            if (ServiceLocator.isDebugMode()) {
                AdLog.log(this, "(D) Select loaded bid and try load ad content", Log.DEBUG)
            }

            val contentRequest = if (ad is BidRequestBase) {
                ad.request.copyAsNative()
            } else (request as AdContentRequest).copyAsNative()

            contentRequest.selectSource(ad.sourceId)
            contentRequest.unitId = ad.unitId
            contentRequest.costPerMille = ad.costPerMille
            contentRequest.bidResponse = ad.bidMarkup
            contentRequest.setLoadCallback(this)
            content = contentRequest
            lock.unlock()

            try {
                ad.loadContent(contentRequest, 1e-3, 0)
            } catch (e: Throwable) {
                AdLog.log(this, "Load ad content failed " + Log.getStackTraceString(e), Log.WARN)
                callback.onFailure(BridgeUtils.internalError)
                content = null
                loadCallback = null
            }
        } else {
            // A content ad is wrapped, set to report its events to the wrapper and marked applied;
            // the Google callback gets success on AdExecutor after the lock is released.
            val bridgeAd = WrapperBridge(adFormat, ad)
            ad.listener = bridgeAd

            appliedAd = bridgeAd
            loadCallback = null
            loadedAd = null
            content = null
            lock.unlock()

            AdExecutor.post {
                @Suppress("UNCHECKED_CAST")
                (callback as MediationAdLoadCallback<Any, Any>).onSuccess(bridgeAd)
            }
        }
    }
}
