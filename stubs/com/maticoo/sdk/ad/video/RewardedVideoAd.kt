// Stand-in for the Maticoo SDK's rewarded video (com.maticoo.sdk.ad.video): see Placements.
package com.maticoo.sdk.ad.video

import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.core.Placements

abstract class RewardedVideoListener {
    abstract fun onRewardedVideoAdLoadSuccess(placementId: String)
    abstract fun onRewardedVideoAdLoadFailed(placementId: String, error: Error)
    abstract fun onRewardedVideoAdShowed(placementId: String)
    abstract fun onRewardedVideoAdClicked(placementId: String)
    abstract fun onRewardedVideoAdClosed(placementId: String)
    abstract fun onRewardedVideoAdRewarded(placementId: String)
    abstract fun onRewardedVideoAdShowFailed(placementId: String, error: Error)
}

object RewardedVideoAd {
    private val ads = Placements<RewardedVideoListener>(
        { onRewardedVideoAdLoadSuccess(it) }, { id, e -> onRewardedVideoAdLoadFailed(id, e) },
        { onRewardedVideoAdShowed(it); onRewardedVideoAdRewarded(it); onRewardedVideoAdClosed(it) },
        { id, e -> onRewardedVideoAdShowFailed(id, e) })

    @JvmStatic fun setLocalExtra(id: String, extra: Map<String, Any?>?) { ads.extras[id] = extra }
    @JvmStatic fun setAdListener(id: String, listener: RewardedVideoListener) = ads.setListener(id, listener)
    @JvmStatic fun loadAd(id: String) = ads.load(id, null)
    @JvmStatic fun loadAd(id: String, bid: String?) = ads.load(id, bid)
    @JvmStatic fun isReady(id: String) = ads.isReady(id)
    /**
     * Plays nothing in this stub, unlike the Maticoo SDK, which shows the video: a ready placement
     * just reports showed, rewarded and closed at once.
     */
    @JvmStatic fun showAd(id: String) = ads.show(id)
    @JvmStatic fun destroy(id: String) = ads.destroy(id)
}

class VideoOptions(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true
        fun setStartMuted(startMuted: Boolean) = apply { this.startMuted = startMuted }
        fun build() = VideoOptions(startMuted)
    }
}
