/*
 * Shows a loaded Pangle rewarded ad on the current activity and relays its events to the mediation
 * listener. Like the interstitial, it registers itself as the interaction listener before showing.
 * A granted reward is forwarded without the item's details, and a failed reward is ignored.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.velvovik.internal.services.ContextService
import com.velvovik.mediation.api.AdListener2 as AdEventListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.LoadedAd

internal class PangleRewardedAd(
    private val rewardedAd: PAGRewardedAd
) : BaseMediationAd(), LoadedAd, PAGRewardedAdInteractionListener {

    override fun showScreen(listener: AdEventListener) {
        rewardedAd.setAdInteractionListener(this)
        rewardedAd.show((listener.contextService as ContextService).currentActivity())
    }

    override fun onAdShowed() {
        // A single show is reported both as shown and as an impression.
        listener?.onAdShowed(this)
        listener?.onAdImpression(this)
    }

    override fun onAdDismissed() {
        listener?.onAdClosed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onUserEarnedReward(item: PAGRewardItem) {
        // Only the fact of the reward reaches the listener; the reward item's contents are not
        // passed on.
        listener?.onUserEarnedReward(this)
    }

    /**
     * A failed reward raises no event, so the listener is never told about it.
     */
    override fun onUserEarnedRewardFail(errorCode: Int, errorMsg: String) {
    }
}
