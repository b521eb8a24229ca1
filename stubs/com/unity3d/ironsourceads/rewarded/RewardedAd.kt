// Stand-in for the ironSource ads rewarded (com.unity3d.ironsourceads.rewarded): see IronSourceAds
// for the load rule; a show of a ready ad reports shown, then dismissed.
package com.unity3d.ironsourceads.rewarded

import android.app.Activity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.AdInfo
import com.unity3d.ironsourceads.IronSourceAds

interface RewardedAdLoaderListener {
    fun onRewardedAdLoaded(ad: RewardedAd)
    fun onRewardedAdLoadFailed(error: IronSourceError)
}

interface RewardedAdListener {
    fun onRewardedAdClicked(ad: RewardedAd)
    fun onRewardedAdDismissed(ad: RewardedAd)
    fun onRewardedAdFailedToShow(ad: RewardedAd, error: IronSourceError)
    fun onRewardedAdShown(ad: RewardedAd)
    fun onUserEarnedReward(ad: RewardedAd)
}

class RewardedAdRequest private constructor(val instanceId: String, val adm: String) {
    class Builder(private val instanceId: String, private val adm: String) {
        fun build() = RewardedAdRequest(instanceId, adm)
    }
}

class RewardedAd internal constructor(val adInfo: AdInfo) {
    private var listener: RewardedAdListener? = null
    var isReadyToShow = true; private set

    fun setListener(listener: RewardedAdListener?) { this.listener = listener }

    fun show(activity: Activity) {
        val ok = isReadyToShow
        isReadyToShow = false
        IronSourceAds.main.post {
            val l = listener ?: return@post
            if (!ok) return@post l.onRewardedAdFailedToShow(this, IronSourceError(509, "Ad already shown"))
            l.onRewardedAdShown(this)
            // Reward and dismissal follow shown at once, with nothing presented in the activity;
            // the ironSource SDK presents the ad and reports these only after the user watches and
            // then closes it.
            l.onUserEarnedReward(this)
            l.onRewardedAdDismissed(this)
        }
    }
}

object RewardedAdLoader {
    /** A shrunk internal step that merged lambdas call. */
    @JvmStatic fun b(target: com.ironsource.Bb) {}

    @JvmStatic
    fun loadAd(request: RewardedAdRequest, listener: RewardedAdLoaderListener) {
        val error = IronSourceAds.loadError(request.instanceId, request.adm)
        IronSourceAds.main.post {
            if (error != null) listener.onRewardedAdLoadFailed(error)
            else listener.onRewardedAdLoaded(RewardedAd(AdInfo(request.instanceId, "isad-" + request.instanceId)))
        }
    }
}
