// Stand-in for the Monetrix SDK's interstitial load (com.monetrix.adsdk.api.interstitial).
package com.monetrix.adsdk.api.interstitial

import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.AdLoadCallback
import com.monetrix.adsdk.api.AdLoads

class InstlAd(placementId: String) : Ad(placementId) {
    private var listener: AdListener? = null
    fun setAdListener(listener: AdListener) { this.listener = listener }
    fun show() = AdLoads.show(this, listener, false)
}

class InstlAdLoad(val placementId: String?) {
    class Builder {
        private var placementId: String? = null
        fun withPlacementId(placementId: String) = apply { this.placementId = placementId }
        fun build() = InstlAdLoad(placementId)
    }
}

class InstlAdLoader(private val callback: AdLoadCallback?) {
    fun loadAd(load: InstlAdLoad) = AdLoads.load(load.placementId, callback) { InstlAd(it) }

    class Builder {
        private var callback: AdLoadCallback? = null
        fun withAdLoadCallback(callback: AdLoadCallback) = apply { this.callback = callback }
        fun build() = InstlAdLoader(callback)
    }
}
