// Stand-in for the InMobi interstitial (com.inmobi.ads.InMobiInterstitial): see AdMetaInfo.kt for
// the load rule; a show of a ready ad reports displayed, impression, rewards unlocked (for a
// rewarded placement: ids from 1000 up), then dismissed.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.inmobi.ads.listeners.InterstitialAdEventListener

class InMobiInterstitial(context: Context, private val placementId: Long, private val listener: InterstitialAdEventListener) {
    private val adLoad = InMobiLoad(placementId,
        { listener.onAdFetchSuccessful(this, it) },
        { listener.onAdLoadSucceeded(this, it) },
        { listener.onAdLoadFailed(this, it) })
    val preloadManager = PreloadManager(adLoad)
    private var extras: Map<String, String>? = null

    fun setExtras(extras: Map<String, String>) { this.extras = extras }

    fun load() = adLoad.load(null)
    fun load(markup: ByteArray) = adLoad.load(markup)
    fun isReady() = adLoad.ready

    fun show() {
        val info = adLoad.consume()
        Handler(Looper.getMainLooper()).post {
            if (info == null) { listener.onAdDisplayFailed(this); return@post }
            listener.onAdDisplayed(this, info)
            listener.onAdImpression(this)
            if (placementId >= 1000) listener.onRewardsUnlocked(this, emptyMap())
            listener.onAdDismissed(this)
        }
    }
}
