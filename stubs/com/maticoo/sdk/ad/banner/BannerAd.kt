// Stand-in for the Maticoo SDK's banner (com.maticoo.sdk.ad.banner): a view that loads by
// placement id (failed, code 204, when the SDK is not initialized or the id or bid is empty or
// starts with "nofill") and reports displayed once attached to a window.
package com.maticoo.sdk.ad.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.core.MaticooAds

abstract class BannerAdListener {
    abstract fun onAdLoadSuccess(placementId: String)
    abstract fun onAdLoadFailed(placementId: String, error: Error)
    abstract fun onAdDisplayed(placementId: String)
    abstract fun onAdClicked(placementId: String)
    abstract fun onAdClosed(placementId: String)
}

class BannerAd(context: Context, private val placementId: String) : FrameLayout(context) {
    private var listener: BannerAdListener? = null
    private var loaded = false
    var localExtra: Map<String, Any?>? = null

    fun setAdListener(listener: BannerAdListener?) { this.listener = listener }

    fun loadAd() = loadAd(null)

    fun loadAd(bid: String?) {
        val id = placementId
        val error = when {
            !MaticooAds.isInit() -> Error(121, "SDK not initialized")
            id.isEmpty() || id.startsWith("nofill") || bid?.let { it.isEmpty() || it.startsWith("nofill") } == true ->
                Error(204, "No fill")
            else -> null
        }
        loaded = error == null
        Handler(Looper.getMainLooper()).post {
            if (error == null) listener?.onAdLoadSuccess(id) else listener?.onAdLoadFailed(id, error)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) listener?.onAdDisplayed(placementId)
    }

    fun destroy() {
        listener = null
        loaded = false
    }
}
