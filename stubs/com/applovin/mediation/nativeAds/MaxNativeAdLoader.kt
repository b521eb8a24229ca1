// Stand-in for AppLovin MAX's native loader (com.applovin.mediation.nativeAds: MaxNativeAdLoader,
// MaxNativeAdListener, MaxNativeAdView): loadAd answers from the unit id like the other MAX ads
// (the loaded ad has no creative, so its native assets are empty); the impression, with the
// revenue, is reported once the ad's views are registered.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applovin.impl.a3_2
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinSdk

class MaxNativeAdView(context: Context) : FrameLayout(context)

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
}

class MaxNativeAdLoader(val adUnitId: String, val context: Context) {
    private var listener: MaxNativeAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private val live = HashSet<MaxAd>()

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener?) {
        revenueListener = listener
    }

    fun loadAd() {
        AppLovinSdk.main.post {
            val code = a3_2.failCode(adUnitId)
            if (code != null) {
                listener?.onNativeAdLoadFailed(adUnitId, MaxErrorImpl(code, "Failed to load ad: $code"))
                return@post
            }
            val ad = a3_2(adUnitId, MaxAdFormat.NATIVE, null)
            live.add(ad)
            listener?.onNativeAdLoaded(null, ad)
        }
    }

    /** Registers the app's views of a loaded ad: its impression, with the revenue. */
    fun registerViewsForInteraction(views: List<View>, container: View, ad: MaxAd): Boolean {
        if (ad !in live) return false
        revenueListener?.onAdRevenuePaid(ad)
        return true
    }

    fun destroy(ad: MaxAd) {
        live.remove(ad)
    }

    fun destroy() {
        live.clear()
        listener = null
        revenueListener = null
    }
}
