/*
 * Wraps a loaded Yango rewarded ad so the mediation layer can show it and receive its events.
 * showScreen registers this object as the SDK event listener and then shows the ad. Each SDK
 * callback is passed on to the listener inherited from BaseAd, and impressions go through
 * reportImpression.
 */
package com.velvovik.adapters.yango

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseAd
import com.velvovik.mediation.core.LoadedAd
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import errors.AdError2

class YangoRewardedAd(
    val rewardedAd: RewardedAd
) : BaseAd(), LoadedAd, RewardedAdEventListener {

    init {
        creativeId = findCreativeId(rewardedAd.adInfo)
    }

    override fun showScreen(listener: AdListener2) {
        // Without an activity the method returns before registering for events, so nothing is
        // shown and no failure is reported.
        val activity = listener.findActivity(this) ?: return
        rewardedAd.setAdEventListener(this)
        rewardedAd.show(activity)
    }

    override fun onAdShown() {
        listener?.onAdShown(this)
    }

    override fun onAdFailedToShow(adError: AdError) {
        // The SDK error is rewrapped with code 0, and only its description is kept.
        listener?.onAdFailedToShow(this,
            AdError2(0, adError.description))
    }

    override fun onAdDismissed() {
        listener?.onAdClosed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onRewarded(reward: Reward) {
        listener?.onUserEarnedReward(this)
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        reportImpression(impressionData)
    }
}
