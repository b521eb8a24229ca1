/*
 * Maps Maticoo rewarded-video events for one adapter onto the mediation callbacks. The load
 * outcome goes to the pending request once, after which callback is null and later load events do
 * nothing. Show, click, close, reward and show-failure events go to whatever listener the adapter
 * holds at that moment, and are dropped if it has none.
 */
package com.velvovik.adapters.maticoo

import adshelper.mapMaticooError
import com.velvovik.mediation.core.FullscreenAdRequest
import com.maticoo.sdk.ad.utils.error.Error
import com.maticoo.sdk.ad.video.RewardedVideoListener

internal class MaticooRewardedVideoListener(
    private var callback: FullscreenAdRequest?,
    private val adapter: MaticooRewardedVideoAd
) : RewardedVideoListener() {

    override fun onRewardedVideoAdLoadSuccess(placementId: String) {
        // Inside apply, this is the adapter, which the request receives as the loaded ad.
        adapter.apply { callback?.onAdLoaded(this) }
        callback = null
    }

    override fun onRewardedVideoAdLoadFailed(placementId: String, error: Error) {
        callback?.onAdLoadFailed(mapMaticooError(error))
        callback = null
    }

    /**
     * The SDK's showed event is reported as an impression.
     */
    override fun onRewardedVideoAdShowed(placementId: String) {
        adapter.listener?.onAdImpression(adapter)
    }

    override fun onRewardedVideoAdClicked(placementId: String) {
        adapter.listener?.onAdClicked(adapter)
    }

    override fun onRewardedVideoAdClosed(placementId: String) {
        adapter.listener?.onAdClosed(adapter)
    }

    override fun onRewardedVideoAdRewarded(placementId: String) {
        adapter.listener?.onRewardEarned(adapter)
    }

    override fun onRewardedVideoAdShowFailed(placementId: String, error: Error) {
        adapter.listener?.onAdShowFailed(adapter, mapMaticooError(error))
    }
}
