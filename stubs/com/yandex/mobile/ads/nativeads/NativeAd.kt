// Stand-in for the Yandex native ad (com.yandex.mobile.ads.nativeads): see MobileAds for the load
// rule; the texts name the ad unit; a bound view reports impression once attached to a window and
// a click on it reports clicked.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds

class NativeAdAssets(val title: String?, val body: String?, val callToAction: String?, val domain: String?)

interface NativeAdEventListener {
    fun onAdClicked()
    fun onImpression(impressionData: ImpressionData?)
}

class NativeAd internal constructor(val info: AdInfo) {
    /**
     * The texts here are fixed from the ad unit id, while the real SDK fills the assets from the
     * loaded ad.
     */
    val adAssets = NativeAdAssets("Yango " + info.adUnitId, null, "Open", null)
    private var listener: NativeAdEventListener? = null

    fun setNativeAdEventListener(listener: NativeAdEventListener?) { this.listener = listener }

    fun bindNativeAd(view: View) {
        view.setOnClickListener { listener?.onAdClicked() }
        val impression = { listener?.onImpression(ImpressionData("{\"adUnitId\":\"" + info.adUnitId + "\"}")) }
        if (view.isAttachedToWindow) Handler(Looper.getMainLooper()).post { impression() }
        else view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { impression() }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdLoader(context: Context) {
    fun loadAd(request: AdRequestConfiguration, listener: NativeAdLoadListener) {
        val error = MobileAds.loadError(request)
        Handler(Looper.getMainLooper()).post {
            if (error == null) listener.onAdLoaded(NativeAd(AdInfo(request.adUnitId, "ya-" + request.adUnitId)))
            else listener.onAdFailedToLoad(error)
        }
    }
}
