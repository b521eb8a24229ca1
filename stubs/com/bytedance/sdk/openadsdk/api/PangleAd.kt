// Stand-in for the Pangle SDK's ad base types (com.bytedance.sdk.openadsdk.api): every ad keeps
// extra info (a client-bidding "price" only when loaded without ad markup, and a "tag_id") and
// records the client-bidding result; a load fails with code 20001 (no fill) when the SDK is not
// initialized or the placement id or ad markup is empty or starts with "nofill". Full-screen shows
// report showed, then dismissed.
package com.bytedance.sdk.openadsdk.api

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

interface PAGLoadListener<T> {
    fun onAdLoaded(ad: T)
    fun onError(code: Int, message: String)
}

interface PAGClientBidding {
    fun win(price: Double)
    fun loss(price: Double, reason: String, winner: String)
}

open class PAGRequest {
    var adString: String? = null
    fun setAdString(adString: String?) = apply { this.adString = adString }
}

abstract class PangleAd(placementId: String, request: PAGRequest) : PAGClientBidding {
    private val extra = HashMap<String, Any?>()
    var bidResult: String? = null; private set

    init {
        extra["tag_id"] = "pag-$placementId"
        if (request.adString == null) extra["price"] = 1.0
    }

    fun getExtraInfo(key: String): Any? = extra[key]
    override fun win(price: Double) { bidResult = "win:$price" }
    override fun loss(price: Double, reason: String, winner: String) { bidResult = "loss:$reason:$winner" }

    companion object {
        internal val main = Handler(Looper.getMainLooper())

        internal fun <T> load(placementId: String, request: PAGRequest, listener: PAGLoadListener<T>, create: () -> T) {
            val adString = request.adString
            main.post {
                when {
                    !PAGSdk.isInitSuccess() -> listener.onError(-1, "SDK not initialized")
                    placementId.isEmpty() || placementId.startsWith("nofill") ||
                        adString != null && (adString.isEmpty() || adString.startsWith("nofill")) ->
                        listener.onError(20001, "No fill")
                    else -> listener.onAdLoaded(create())
                }
            }
        }
    }
}

interface PAGAdInteractionListener {
    fun onAdShowed()
    fun onAdClicked()
    fun onAdDismissed()
}
