// Stand-in for Google Mobile Ads' banner view (com.google.android.gms.ads.AdView, AdSize,
// AdListener): loadAd answers from the unit id like the full-screen ads; once loaded and attached
// to a window it reports the impression and the paid value.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout
import java.util.UUID

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LEADERBOARD = AdSize(728, 90)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set
    private var loaded = false
    private var impressionReported = false
    private var destroyed = false

    fun loadAd(request: AdRequest) {
        val unitId = adUnitId ?: error("The ad unit ID must be set on AdView before loadAd is called.")
        MobileAds.main.post {
            if (destroyed) return@post
            val error = MobileAds.loadError(unitId)
            if (error != null) {
                adListener?.onAdFailedToLoad(error)
                return@post
            }
            loaded = true
            impressionReported = false
            responseInfo = ResponseInfo(UUID.randomUUID().toString(), null, null)
            adListener?.onAdLoaded()
            if (isAttachedToWindow) reportImpression()
        }
    }

    /**
     * Nothing is drawn; the impression is reported on attach rather than on visibility, and
     * opened, clicked and closed are never reported.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reportImpression()
    }

    private fun reportImpression() {
        if (!loaded || destroyed || impressionReported) return
        impressionReported = true
        adListener?.onAdImpression()
        // The paid value comes from a "@<cpm>" suffix of the unit id.
        MobileAds.paidValue(adUnitId!!)?.let { onPaidEventListener?.onPaidEvent(it) }
    }

    fun destroy() {
        destroyed = true
        adListener = null
        onPaidEventListener = null
    }
}
