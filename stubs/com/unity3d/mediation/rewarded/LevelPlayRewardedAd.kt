// Stand-in for LevelPlay's rewarded ad (com.unity3d.mediation.rewarded): see LevelPlay for the load
// rule; a show of a loaded ad reports displayed, its impression data, then closed.
package com.unity3d.mediation.rewarded

import android.app.Activity
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

class LevelPlayReward(val name: String, val amount: Int)

interface LevelPlayRewardedAdListener {
    fun onAdLoaded(adInfo: LevelPlayAdInfo)
    fun onAdLoadFailed(error: LevelPlayAdError)
    fun onAdInfoChanged(adInfo: LevelPlayAdInfo)
    fun onAdDisplayed(adInfo: LevelPlayAdInfo)
    fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo)
    fun onAdClicked(adInfo: LevelPlayAdInfo)
    fun onAdClosed(adInfo: LevelPlayAdInfo)
    fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo)
}

class LevelPlayRewardedAd(private val adUnitId: String, val config: Config?) {
    constructor(adUnitId: String) : this(adUnitId, null)

    class Config(val bidFloor: Double?) {
        class Builder {
            private var bidFloor: Double? = null
            fun setBidFloor(bidFloor: Double) = apply { this.bidFloor = bidFloor }
            fun build() = Config(bidFloor)
        }
    }

    private var listener: LevelPlayRewardedAdListener? = null
    private var info: LevelPlayAdInfo? = null

    fun setListener(listener: LevelPlayRewardedAdListener?) { this.listener = listener }

    fun isAdReady() = info != null

    fun loadAd() {
        val error = LevelPlay.loadError(adUnitId)
        val loaded = if (error == null) LevelPlay.info(adUnitId) else null
        info = loaded
        LevelPlay.main.post {
            if (loaded != null) listener?.onAdLoaded(loaded) else listener?.onAdLoadFailed(error!!)
        }
    }

    fun showAd(activity: Activity, placementName: String?) {
        val shown = info
        info = null
        LevelPlay.main.post {
            if (shown == null) {
                val none = LevelPlay.info(adUnitId)
                listener?.onAdDisplayFailed(LevelPlayAdError(adUnitId, 509, "No ads to show"), none)
                return@post
            }
            listener?.onAdDisplayed(shown)
            LevelPlay.impression(shown)
            // Reward and close follow display at once, with nothing presented and a fixed reward
            // named reward worth 1; LevelPlay presents the ad and reports these only after the
            // user watches and closes it.
            listener?.onAdRewarded(LevelPlayReward("reward", 1), shown)
            listener?.onAdClosed(shown)
        }
    }
}
