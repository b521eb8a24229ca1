// Stand-in for the InMobi banner (com.inmobi.ads.InMobiBanner): see AdMetaInfo.kt for the load
// rule; once attached to a window a loaded banner reports displayed and impression.
package com.inmobi.ads

import android.content.Context
import android.widget.FrameLayout
import com.inmobi.ads.listeners.BannerAdEventListener

class InMobiBanner(context: Context, placementId: Long) : FrameLayout(context) {
    enum class AnimationType { ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA }

    private var listener: BannerAdEventListener? = null
    private val adLoad = InMobiLoad(placementId,
        { listener?.onAdFetchSuccessful(this, it) },
        { listener?.onAdLoadSucceeded(this, it) },
        { listener?.onAdLoadFailed(this, it) })
    private val preloadManager = PreloadManager(adLoad)
    private var extras: Map<String, String>? = null

    fun setExtras(extras: Map<String, String>) { this.extras = extras }

    /**
     * This is empty here, so the banner never refreshes, whereas the InMobi banner refreshes on
     * its own until auto refresh is turned off.
     */
    fun setEnableAutoRefresh(enabled: Boolean) {}
    fun setAnimationType(type: AnimationType) {}
    fun setListener(listener: BannerAdEventListener) { this.listener = listener }
    fun load() = adLoad.load(null)
    fun load(markup: ByteArray) = adLoad.load(markup)
    fun getPreloadManager() = preloadManager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (adLoad.consume() != null) {
            listener?.onAdDisplayed(this)
            listener?.onAdImpression(this)
        }
    }
}
