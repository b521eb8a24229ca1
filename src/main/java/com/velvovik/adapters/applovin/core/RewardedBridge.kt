/*
 * Forwards core ad events to a MaxRewardedAdapterListener and grants the reward on hide.
 * onAdCompleted sets rewardGranted, and onAdHidden calls onUserRewarded with
 * CoreBridgeRegistry.reward before onRewardedAdHidden only when the flag is set.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat

internal class RewardedBridge(format: AdFormat, priceFloor: Double) : BaseBridge(format, priceFloor) {

    var rewardedListener: MaxRewardedAdapterListener? = null
    /**
     * Set by onAdCompleted and read by onAdHidden; false until the current ad completes.
     */
    var rewardGranted = false

    final override fun onAdClicked(ad: MediationAd) {
        rewardedListener?.onRewardedAdClicked()
    }

    final override fun destroy() {
        super.destroy()
        rewardedListener = null
    }

    final override fun onAdLoadFailed(error: MaxAdapterError) {
        rewardedListener?.onRewardedAdLoadFailed(error)
    }

    final override fun onAdShown(ad: MediationAd) {
        rewardedListener?.onRewardedAdDisplayed(getCreativeBundle(ad))
    }

    final override fun onAdDisplayFailed(error: MaxAdapterError) {
        rewardedListener?.onRewardedAdDisplayFailed(error, null)
    }

    final override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        super.onAdLoaded(request, ad)
        // Cleared on every load so that a completion from an earlier ad does not reward this one.
        rewardGranted = false
        rewardedListener?.onRewardedAdLoaded(getCreativeBundle(ad))
    }

    final override fun onAdCompleted(ad: MediationAd) {
        rewardGranted = true
    }

    final override fun onAdHidden(ad: MediationAd) {
        // With no listener nothing is sent, the reward included.
        val listener = rewardedListener ?: return
        if (rewardGranted) listener.onUserRewarded(CoreBridgeRegistry.reward)
        listener.onRewardedAdHidden()
    }
}
