// Stand-in for the Monetrix SDK's banner load (com.monetrix.adsdk.api.banner): a 320x50 banner
// whose view reports displayed once attached to a window.
package com.monetrix.adsdk.api.banner

import android.view.View
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.AdLoadCallback
import com.monetrix.adsdk.api.AdLoads

class BannerAd(placementId: String) : Ad(placementId) {
    private var listener: AdListener? = null
    private var view: View? = null
    val width: Int get() = 320
    val height: Int get() = 50
    fun setAdListener(listener: AdListener) { this.listener = listener }
    fun adView(): View = view ?: object : View(com.monetrix.adsdk.Monetrix.appContext) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            listener?.onAdDisplayed()
        }
    }.also { view = it }
}

class BannerAdLoad(val placementId: String?) {
    class Builder {
        private var placementId: String? = null
        fun withPlacementId(placementId: String) = apply { this.placementId = placementId }
        fun build() = BannerAdLoad(placementId)
    }
}

class BannerAdLoader(private val callback: AdLoadCallback?) {
    fun loadAd(load: BannerAdLoad) = AdLoads.load(load.placementId, callback) { BannerAd(it) }

    class Builder {
        private var callback: AdLoadCallback? = null
        fun withAdLoadCallback(callback: AdLoadCallback) = apply { this.callback = callback }
        fun build() = BannerAdLoader(callback)
    }
}
