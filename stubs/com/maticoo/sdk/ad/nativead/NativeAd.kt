// Stand-in for the Maticoo SDK's native ads (com.maticoo.sdk.ad.nativead): a load answers a
// native ad whose texts name the placement, or failed (code 204) when the SDK is not initialized
// or the placement id is empty or starts with "nofill"; a registered view reports displayed and
// a click on it reports clicked.
package com.maticoo.sdk.ad.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import com.maticoo.sdk.ad.nativead.view.MediaView
import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.ad.video.VideoOptions
import com.maticoo.sdk.core.MaticooAds

open class MediaContent(val contentUrl: String?)

class NativeAd internal constructor(
    private val placementId: String,
    private val listener: NativeAdListener?
) {
    class Image(val url: String?, val drawable: Drawable?)

    /**
     * Texts and images are fixed in this stub (a headline built from the placement id, an empty
     * body, "Open", and a null icon and media), unlike the Maticoo SDK, which takes them from the
     * served ad.
     */
    val headline: String get() = "Maticoo $placementId"
    val body: String get() = ""
    val callToAction: String get() = "Open"
    val icon = Image(null, null)
    val mediaContent = MediaContent(null)
    var destroyed = false; private set

    fun registerViewForInteraction(view: View, mediaView: MediaView?, clickViews: List<View>) {
        for (v in clickViews) v.setOnClickListener { listener?.onAdClicked(placementId) }
    }

    fun recordDisplay(view: View) { listener?.onAdDisplayed(placementId) }

    fun destroy() { destroyed = true }
}

abstract class NativeAdListener {
    abstract fun onAdLoadSuccess(placementId: String, nativeAd: NativeAd)
    abstract fun onAdLoadFailed(placementId: String, error: Error)
    abstract fun onAdDisplayed(placementId: String)
    abstract fun onAdClicked(placementId: String)
    abstract fun onAdClosed(placementId: String)
    abstract fun onAdDisplayFailed(placementId: String, error: Error)
}

class NativeAdOptions(val adChoicesPlacement: Int, val requestId: String?, val localExtra: Map<String, Any?>?, val listener: NativeAdListener?) {
    class Builder {
        private var adChoicesPlacement = 0
        private var requestId: String? = null
        private var localExtra: Map<String, Any?>? = null
        private var listener: NativeAdListener? = null
        fun setAdChoicesPlacement(placement: Int) = apply { adChoicesPlacement = placement }
        fun setRequestId(requestId: String?) = apply { this.requestId = requestId }
        fun setLocalExtra(localExtra: Map<String, Any?>?) = apply { this.localExtra = localExtra }
        fun setLoadListener(listener: NativeAdListener) = apply { this.listener = listener }
        fun build() = NativeAdOptions(adChoicesPlacement, requestId, localExtra, listener)
    }
}

class AdLoader private constructor(private val placementId: String, private val options: NativeAdOptions?) {
    fun loadAd() {
        val listener = options?.listener ?: return
        val id = placementId
        Handler(Looper.getMainLooper()).post {
            when {
                !MaticooAds.isInit() -> listener.onAdLoadFailed(id, Error(121, "SDK not initialized"))
                // Fill depends only on the placement id in this stub, not on any server response
                // as in the Maticoo SDK.
                id.isEmpty() || id.startsWith("nofill") -> listener.onAdLoadFailed(id, Error(204, "No fill"))
                else -> listener.onAdLoadSuccess(id, NativeAd(id, listener))
            }
        }
    }

    class Builder(context: Context, private val placementId: String) {
        private var options: NativeAdOptions? = null
        fun setNativeAdOptions(options: NativeAdOptions) = apply { this.options = options }
        fun setVideoOptions(options: VideoOptions) = this
        fun build() = AdLoader(placementId, options)
    }
}
