// Stand-in base of the Google Mobile Ads full-screen ads (AppOpenAd, InterstitialAd, RewardedAd):
// show() reports showed, impression, the paid value (when the unit id names a price), the reward
// for rewarded ads, then dismissed, on the main looper; an ad shows once.
package com.google.android.gms.ads

import android.app.Activity
import java.util.UUID

abstract class FullScreenAd internal constructor(val adUnitId: String) {
    val responseInfo = ResponseInfo(UUID.randomUUID().toString(), null, null)
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    private var shown = false

    internal fun present(activity: Activity, rewardListener: OnUserEarnedRewardListener?) {
        MobileAds.main.post {
            val callback = fullScreenContentCallback
            if (shown) {
                callback?.onAdFailedToShowFullScreenContent(
                    AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"))
                return@post
            }
            shown = true
            callback?.onAdShowedFullScreenContent()
            callback?.onAdImpression()
            MobileAds.paidValue(adUnitId)?.let { onPaidEventListener?.onPaidEvent(it) }
            rewardListener?.onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem.DEFAULT)
            callback?.onAdDismissedFullScreenContent()
        }
    }

    internal companion object {
        fun <T> load(adUnitId: String, callback: AdLoadCallback<T>, create: (String) -> T) {
            MobileAds.main.post {
                val error = MobileAds.loadError(adUnitId)
                if (error != null) callback.onAdFailedToLoad(error) else callback.onAdLoaded(create(adUnitId))
            }
        }
    }
}
