// Stand-in for Audience Network's banner (com.facebook.ads.AdView, AdSize): loads like the other
// ads; once loaded and attached to a window it logs the impression.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

class AdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER_HEIGHT_50 = AdSize(-1, 50)
        @JvmField val BANNER_HEIGHT_90 = AdSize(-1, 90)
        @JvmField val RECTANGLE_HEIGHT_250 = AdSize(-1, 250)
    }
}

class AdView(context: Context, placementId: String, val adSize: AdSize) : FrameLayout(context), Ad {
    private val ad = object : BaseAd(placementId) {}
    private var listener: AdListener? = null

    override val placementId: String get() = ad.placementId

    override fun setExtraHints(hints: ExtraHints) = ad.setExtraHints(hints)

    fun buildLoadAdConfig() = LoadConfig.Builder<AdListener>()

    /**
     * Nothing is drawn in this view, and the impression is logged on window attach alone, where
     * Audience Network waits until the banner is visible.
     */
    fun loadAd(config: LoadConfig<AdListener>) {
        listener = config.listener
        ad.impressionLogged = false
        ad.answerLoad(config.listener, this) {
            if (isAttachedToWindow) ad.logImpression(listener, this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ad.logImpression(listener, this)
    }

    override fun destroy() {
        ad.destroy()
        listener = null
    }
}
