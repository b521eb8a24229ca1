// Stand-in for the Monetrix SDK's ad types (com.monetrix.adsdk.api): Ad, AdBid, AdError, the
// listeners, and the shared load rule: a load answers loaded, or failed (code 204, no fill) when
// the SDK is not initialized or the placement id is empty or starts with "nofill". A loaded ad
// carries a bid; a full-screen show reports opened, displayed (rewarded), then closed.
package com.monetrix.adsdk.api

import android.os.Handler
import android.os.Looper
import com.monetrix.adsdk.Monetrix

open class Ad(val placementId: String) {
    private var bid: AdBid? = AdBid(1.0)
    private var destroyed = false
    val creativeId: String get() = "mtx-$placementId"
    fun getBid(): AdBid? = bid
    fun destroy() { destroyed = true; bid = null }
    fun hasExpired() = destroyed
}

class AdBid(private val price: Double) {
    var result: String? = null; private set
    fun getBiddingPrice() = price
    fun notifyWin(secondPrice: Double, secondNetwork: String) { result = "win" }
    fun notifyLoss(winPrice: Double, winNetwork: String, reason: Int) { result = "loss:$winNetwork:$reason" }
}

class AdError(val code: Int, val message: String)

interface AdLoadCallback {
    fun onAdLoaded(ad: Ad)
    fun onError(error: AdError)
}

interface AdListener {
    fun onAdClicked()
    fun onAdOpened()
    fun onAdClosed()
    fun onAdDisplayed()
    fun onAdError(error: AdError)
}

internal object AdLoads {
    val main = Handler(Looper.getMainLooper())

    fun load(placementId: String?, callback: AdLoadCallback?, create: (String) -> Ad) {
        val id = placementId.orEmpty()
        main.post {
            when {
                !Monetrix.isInitialized() -> callback?.onError(AdError(1, "SDK not initialized"))
                id.isEmpty() || id.startsWith("nofill") -> callback?.onError(AdError(204, "No fill"))
                else -> callback?.onAdLoaded(create(id))
            }
        }
    }

    fun show(ad: Ad, listener: AdListener?, rewarded: Boolean) {
        main.post {
            if (ad.hasExpired()) {
                listener?.onAdError(AdError(5, "Ad expired"))
                return@post
            }
            listener?.onAdOpened()
            listener?.onAdDisplayed()
            if (rewarded && listener is com.monetrix.adsdk.api.reward.RwdAdListener) listener.onAdRewarded()
            listener?.onAdClosed()
        }
    }
}
