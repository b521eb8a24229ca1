// Stand-in for the InMobi native ad (com.inmobi.ads.InMobiNative): see AdMetaInfo.kt for the load
// rule; texts name the placement; tracked views report impression once attached to a window.
package com.inmobi.ads

import android.content.Context
import android.view.View
import com.inmobi.ads.listeners.NativeAdEventListener
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData
import org.json.JSONObject

class InMobiNative(context: Context, private val placementId: Long, private val listener: NativeAdEventListener) {
    class Icon(val url: String?)

    private val adLoad = InMobiLoad(placementId, {},
        { listener.onAdLoadSucceeded(this, it) },
        { listener.onAdLoadFailed(this, it) })
    private var tracked: View? = null
    private var destroyed = false

    /**
     * These texts are fixed here, whereas the InMobi native ad returns the title, description and
     * call to action of the ad it served.
     */
    val adTitle: String get() = "InMobi $placementId"
    val adDescription: String get() = ""
    val ctaText: String get() = "Open"
    val advertiserName: String get() = "InMobi"
    val adRating: Float get() = 0f
    val isVideo: Boolean get() = false
    val adChoiceIcon: View? get() = null
    val adIcon: Icon? get() = null
    val mediaView: View? get() = null
    val adContent: JSONObject? get() = null

    fun load() = adLoad.load(null)
    fun load(markup: ByteArray) = adLoad.load(markup)
    fun isReady() = adLoad.ready && !destroyed

    fun registerViewForTracking(data: InMobiNativeViewData) {
        val view = data.container
        tracked = view
        val impression = { if (tracked === view) listener.onAdImpression(this) }
        if (view.isAttachedToWindow) view.post { impression() }
        else view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { impression() }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun unTrackViews() { tracked = null }
    fun destroy() { destroyed = true; tracked = null }
}
