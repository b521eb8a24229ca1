// Stand-in for LevelPlay's banner view (com.unity3d.mediation.banner): see LevelPlay for the load
// rule; once attached to a window a loaded banner reports displayed and its impression data.
package com.unity3d.mediation.banner

import android.content.Context
import android.widget.FrameLayout
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

interface LevelPlayBannerAdViewListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo)
    fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError)
    fun onAdClicked(adInfo: LevelPlayAdInfo)
}

class LevelPlayBannerAdView(context: Context, private val adUnitId: String) : FrameLayout(context) {
    private var listener: LevelPlayBannerAdViewListener? = null
    private var info: LevelPlayAdInfo? = null

    fun setBannerListener(listener: LevelPlayBannerAdViewListener?) { this.listener = listener }

    fun loadAd() {
        val error = LevelPlay.loadError(adUnitId)
        val loaded = if (error == null) LevelPlay.info(adUnitId) else null
        info = loaded
        LevelPlay.main.post {
            if (loaded != null) listener?.onAdLoaded(loaded) else listener?.onAdLoadFailed(error!!)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val shown = info ?: return
        // Each attach to a window reports display and a fixed impression without rendering any ad
        // in this stub; LevelPlay renders the served creative inside this view.
        listener?.onAdDisplayed(shown)
        LevelPlay.impression(shown)
    }

    fun destroy() {
        listener = null
        info = null
    }
}
