/*
 * Loads a Maticoo rewarded video when constructed and shows it by unit id through the SDK's static
 * API. MaticooRewardedVideoListener, bound to this adapter, routes the results to the request and
 * the listener.
 */
package com.velvovik.adapters.maticoo

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseRequestAd
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.LoadedAd
import errors.AdError2
import com.maticoo.sdk.ad.video.RewardedVideoAd

internal class MaticooRewardedVideoAd(request: RewardedAdRequest) : BaseRequestAd(), LoadedAd {

    private val sdkListener = MaticooRewardedVideoListener(request, this)

    init {
        RewardedVideoAd.setAdListener(request.unitId, sdkListener)
        // The listener is set first so the load result is delivered. A bid response selects the
        // bidding load; otherwise a plain load runs for the unit id.
        if (request.bidResponse != null)
            RewardedVideoAd.loadAd(request.unitId, request.bidResponse)
        else RewardedVideoAd.loadAd(request.unitId)
    }

    override fun showScreen(adListener: AdListener2) {
        if (RewardedVideoAd.isReady(unitId)) {
            // Registers this adapter's listener for the unit again right before showing.
            RewardedVideoAd.setAdListener(unitId, sdkListener)
            RewardedVideoAd.showAd(unitId)
        } else adListener.onAdShowFailed(this, AdError2.NOT_READY)
    }

    override fun destroy() {
        // The SDK ad for the unit is destroyed before the base cleanup runs.
        RewardedVideoAd.destroy(unitId)
        super.destroy()
    }
}
