// Stand-in for the Yandex rewarded ad (com.yandex.mobile.ads.rewarded): see MobileAds for the load
// rule; a show reports shown, impression, reward, then dismissed.
package com.yandex.mobile.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds

class Reward(val amount: Int, val type: String)

interface RewardedAdLoadListener {
    fun onAdLoaded(rewarded: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}

interface RewardedAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onRewarded(reward: Reward)
    fun onAdImpression(impressionData: ImpressionData?)
}

class RewardedAd internal constructor(val adInfo: AdInfo) {
    private var listener: RewardedAdEventListener? = null
    private var shown = false

    fun setAdEventListener(listener: RewardedAdEventListener?) { this.listener = listener }

    fun show(activity: Activity) {
        val first = !shown
        shown = true
        // The activity goes unused and every callback fires at once in one post with a fixed
        // reward of 1, whereas the real SDK shows the ad and reports the reward and dismissal only
        // as the user watches and closes it.
        Handler(Looper.getMainLooper()).post {
            val l = listener ?: return@post
            if (!first) {
                l.onAdFailedToShow(AdError("Ad already shown"))
                return@post
            }
            l.onAdShown()
            l.onAdImpression(ImpressionData("{\"adUnitId\":\"" + adInfo.adUnitId + "\"}"))
            l.onRewarded(Reward(1, "reward"))
            l.onAdDismissed()
        }
    }
}

class RewardedAdLoader(context: Context) {
    fun loadAd(request: AdRequestConfiguration, listener: RewardedAdLoadListener) {
        val error = MobileAds.loadError(request)
        Handler(Looper.getMainLooper()).post {
            if (error == null) listener.onAdLoaded(RewardedAd(AdInfo(request.adUnitId, "ya-" + request.adUnitId)))
            else listener.onAdFailedToLoad(error)
        }
    }
}
