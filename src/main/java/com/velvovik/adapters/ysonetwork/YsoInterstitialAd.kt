/*
 * A YSO Network fullscreen ad: its load result arrives in onLoad, and its display, click and close
 * events go to the listener inherited from BaseAd. The load request is released on the first
 * onLoad call. showScreen calls YsoNetwork.interstitialShow with bidId, which is the auction id
 * parameter or else the unit id. The callback overrides are final, so subclasses reuse this
 * handling unchanged.
 */
package com.velvovik.adapters.ysonetwork

import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseAd
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.ExtendedAd
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.enums.YNEnumActionError
import errors.AdError2

open class YsoInterstitialAd(
    request: FullscreenAdRequest
) : BaseAd(), LoadedAd, ExtendedAd, YsoNetwork.ActionLoad, YsoNetwork.ActionDisplay {

    private var loadRequest: FullscreenAdRequest? = request
    val bidId = request.findParameter("cas_bid_auction_id")
        ?: request.unitId

    init {
        super.unitId = request.unitId
        super.costPerMille = request.costPerMille
        super.revenuePrecision = 1
    }

    override fun showScreen(listener: AdListener2) {
        val activity = listener.findActivity(this) ?: return
        YsoNetwork.interstitialShow(bidId, this, activity)
    }

    final override fun onLoad(e: YNEnumActionError) {
        val request = loadRequest ?: return

        // Cleared before the result is reported, so a repeated onLoad is ignored.
        loadRequest = null
        if (e != YNEnumActionError.None) {
            request.onFailure(AdLoadCallback2.toAdError(e))
        } else {
            request.onSuccess(this)
        }
    }

    final override fun onDisplay(view: View?) {
        listener?.onAdImpression(this)
    }

    final override fun onClick() {
        listener?.onAdClicked(this)
    }

    final override fun onClose(isClosed: Boolean, isRewarded: Boolean) {
        val listener = listener ?: return
        if (isClosed) {
            // On a rewarded close the reward is reported before onAdClosed; an unclosed callback
            // counts as a show failure.
            if (isRewarded) listener.onUserEarnedReward(this)
            listener.onAdClosed(this)
        } else {
            listener.onAdFailedToShow(this, AdError2.UNSPECIFIED)
        }
    }
}
