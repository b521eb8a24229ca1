// Stand-in for Audience Network's native ad (com.facebook.ads.NativeAd, NativeAdBase, MediaView,
// AdOptionsView, NativeAdLayout): loads like the other ads; the stand-in has no creative, so its
// assets are empty. Once the registered view is in a window it logs the impression, as the banner
// does. Called members only.
package com.facebook.ads

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

open class NativeAdBase internal constructor(placementId: String) : BaseAd(placementId) {
    enum class MediaCacheFlag { NONE, ALL }

    class Image internal constructor(val url: String)
}

class NativeAd(val context: Context, placementId: String) : NativeAdBase(placementId) {
    enum class AdCreativeType { UNKNOWN, IMAGE, VIDEO, CAROUSEL }

    /**
     * The media cache flag is stored but never read, and the preloaded icon size is ignored, so
     * neither changes loading.
     */
    class LoadConfigBuilder internal constructor() {
        private val builder = LoadConfig.Builder<NativeAdListener>()
        private var mediaCacheFlag = MediaCacheFlag.NONE
        fun withAdListener(listener: NativeAdListener) = apply { builder.withAdListener(listener) }
        fun withBid(bid: String?) = apply { builder.withBid(bid) }
        fun withMediaCacheFlag(flag: MediaCacheFlag) = apply { mediaCacheFlag = flag }
        fun withPreloadedIconView(width: Int, height: Int) = this
        fun build() = builder.build()
    }

    private var registeredView: View? = null
    private var listener: NativeAdListener? = null

    /**
     * Each asset is null or zero, where Audience Network returns the served creative's values.
     */
    val adHeadline: String? get() = null
    val advertiserName: String? get() = null
    val adUntrimmedBodyText: String? get() = null
    val adCallToAction: String? get() = null
    val adCoverImage: Image? get() = null
    val preloadedIconViewDrawable: Drawable? get() = null
    val adIcon: Image? get() = null
    val aspectRatio: Float get() = 0f
    val adCreativeType: AdCreativeType get() = AdCreativeType.IMAGE

    fun buildLoadAdConfig() = LoadConfigBuilder()

    fun loadAd(config: LoadConfig<NativeAdListener>) {
        val listener = config.listener
        this.listener = listener
        answerLoad(listener) { listener?.onMediaDownloaded(this) }
    }

    /**
     * The media, icon and clickable views are ignored, so clicks are never reported; the
     * impression is logged on attach rather than on visibility.
     */
    fun registerViewForInteraction(view: View, mediaView: MediaView, iconView: View?, clickableViews: List<View>) {
        registeredView = view
        if (view.isAttachedToWindow) logImpression(listener)
        else view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(attached: View) {
                if (attached == registeredView) logImpression(listener)
            }

            override fun onViewDetachedFromWindow(detached: View) {}
        })
    }

    /**
     * Only the stored view is cleared; the attach listener stays on the view.
     */
    fun unregisterView() {
        registeredView = null
    }
}

class MediaView(context: Context) : FrameLayout(context)

class NativeAdLayout(context: Context) : FrameLayout(context)

/**
 * Nothing is drawn, where Audience Network shows its ad choices icon here.
 */
class AdOptionsView(context: Context, val nativeAd: NativeAdBase, val layout: NativeAdLayout?) : FrameLayout(context) {
    private var iconSizeDp = 23
    private var singleIcon = false

    fun setIconSizeDp(size: Int) {
        iconSizeDp = size
    }

    fun setSingleIcon(single: Boolean) {
        singleIcon = single
    }
}
