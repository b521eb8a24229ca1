/*
 * Loads a Yango native ad and returns the result through the request's NativeAdRequest. loadAd
 * stores that request, and the SDK then calls onAdLoaded or onAdFailedToLoad on this object.
 * Whichever result arrives first clears the stored request, so later callbacks do nothing.
 */
package com.velvovik.adapters.yango

import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAdLoader
import com.velvovik.mediation.core.NativeAdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader

class YangoNativeAdLoader : MediationAdLoader, NativeAdLoadListener {

    private var adLoader: NativeAdLoader? = null
    private var loadListener: NativeAdRequest? = null

    override fun loadAd(request: MediationAdRequest) {
        loadListener = request.nativeRequest()
        // The SDK loader is built once, from the first request's context, and reused by every
        // later loadAd call.
        val loader = adLoader ?: NativeAdLoader(request.context).apply { adLoader = this }
        loader.loadAd(request.createAdRequest(), this)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        val request = loadListener ?: return
        loadListener = null
        request.onNativeLoaded(YangoNativeAd(nativeAd, request.context))
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        loadListener?.reportLoadError(error)
        loadListener = null
    }
}
