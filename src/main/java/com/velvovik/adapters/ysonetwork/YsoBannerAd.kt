/*
 * Loads a YSO Network banner in two steps. onLoad reports the bid load result and, on success,
 * asks YsoNetwork.bannerShow for the view; onDisplay then receives that view and completes the
 * request. The pending BannerAdRequest stays in loadRequest until one of these callbacks finishes
 * it. createView returns the stored view, so it may only run after onDisplay has received a
 * non-null view.
 */
package com.velvovik.adapters.ysonetwork

import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BaseAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationViewAd
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.enums.YNEnumActionError
import errors.AdError2

class YsoBannerAd(
    request: BannerAdRequest
) : BaseAd(), MediationViewAd, ExtendedAd, YsoNetwork.ActionLoad, YsoNetwork.ActionDisplay {

    private var loadRequest: BannerAdRequest? = request
    private var bannerView: View? = null
    /**
     * The bid auction id parameter identifies the bid when it is present; otherwise the unit id is
     * used.
     */
    val bidId = request.findParameter("cas_bid_auction_id")
        ?: request.unitId

    init {
        super.unitId = request.unitId
    }

    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        val view = bannerView!!
        view.layoutParams = request.createLayoutParams()
        overrideImpressionHandling(view)
        return view
    }

    override fun onLoad(e: YNEnumActionError) {
        val request = loadRequest ?: return

        if (e != YNEnumActionError.None) {
            loadRequest = null
            request.onFailure(AdLoadCallback2.toAdError(e))
        } else {
            // Without a current activity the method returns, and the request stays pending.
            val activity = request.currentActivity() ?: return
            YsoNetwork.bannerShow(bidId, this, activity)
        }
    }

    override fun onDisplay(view: View?) {
        val request = loadRequest ?: return
        loadRequest = null
        if (view == null) {
            request.onFailure(AdError2.UNSPECIFIED)
            return
        }
        bannerView = view
        request.onViewLoaded(this)
    }

    override fun onClick() {
        listener?.onAdClicked(this)
    }

    override fun onClose(isClosed: Boolean, isRewarded: Boolean) {
        // Close events with isClosed set are ignored. An unclosed callback fails the load if it is
        // still pending and otherwise reports a show failure.
        if (isClosed) return
        val request = loadRequest
        if (request != null) {
            request.onFailure(AdError2.UNSPECIFIED)
            loadRequest = null
        } else {
            listener?.onAdFailedToShow(this, AdError2.UNSPECIFIED)
        }
    }
}
