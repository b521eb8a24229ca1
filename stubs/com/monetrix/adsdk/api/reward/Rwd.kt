// Stand-in for the Monetrix SDK's rewarded load (com.monetrix.adsdk.api.reward).
package com.monetrix.adsdk.api.reward

import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.AdLoadCallback
import com.monetrix.adsdk.api.AdLoads

interface RwdAdListener : AdListener {
    fun onAdRewarded()
}

class RwdAd(placementId: String) : Ad(placementId) {
    private var listener: RwdAdListener? = null
    fun setAdListener(listener: RwdAdListener) { this.listener = listener }
    fun show() = AdLoads.show(this, listener, true)
}

class RwdAdLoad(val placementId: String?) {
    class Builder {
        private var placementId: String? = null
        fun withPlacementId(placementId: String) = apply { this.placementId = placementId }
        fun build() = RwdAdLoad(placementId)
    }
}

class RwdAdLoader(private val callback: AdLoadCallback?) {
    fun loadAd(load: RwdAdLoad) = AdLoads.load(load.placementId, callback) { RwdAd(it) }

    class Builder {
        private var callback: AdLoadCallback? = null
        fun withAdLoadCallback(callback: AdLoadCallback) = apply { this.callback = callback }
        fun build() = RwdAdLoader(callback)
    }
}
