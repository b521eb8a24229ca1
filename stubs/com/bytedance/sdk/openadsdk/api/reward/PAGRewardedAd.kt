// Stand-in for the Pangle rewarded ad (com.bytedance.sdk.openadsdk.api.reward): see PangleAd; a
// show rewards before the dismissal.
package com.bytedance.sdk.openadsdk.api.reward

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.PangleAd

class PAGRewardedRequest : PAGRequest()

class PAGRewardItem(val rewardAmount: Int, val rewardName: String)

interface PAGRewardedAdLoadListener : PAGLoadListener<PAGRewardedAd>

interface PAGRewardedAdInteractionListener : PAGAdInteractionListener {
    fun onUserEarnedReward(item: PAGRewardItem)
    fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String)
}

class PAGRewardedAd private constructor(placementId: String, request: PAGRequest) : PangleAd(placementId, request) {
    private var listener: PAGRewardedAdInteractionListener? = null
    private var shown = false

    fun setAdInteractionListener(listener: PAGRewardedAdInteractionListener?) { this.listener = listener }

    /**
     * The activity is ignored; the reward of 1 "reward" is granted without any viewing, so
     * onUserEarnedRewardFail is never called, unlike Pangle.
     */
    fun show(activity: Activity?) {
        if (shown) return
        shown = true
        main.post {
            listener?.onAdShowed()
            listener?.onUserEarnedReward(PAGRewardItem(1, "reward"))
            listener?.onAdDismissed()
        }
    }

    companion object {
        @JvmStatic
        fun loadAd(placementId: String, request: PAGRewardedRequest, listener: PAGRewardedAdLoadListener) =
            load(placementId, request, listener) { PAGRewardedAd(placementId, request) }
    }
}
