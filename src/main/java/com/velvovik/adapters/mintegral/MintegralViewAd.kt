/*
 * Wraps an MBBannerView as a mediated banner. The constructor builds the view and starts its load.
 * The BannerAdListener callbacks send the load result to the request, and impressions and clicks
 * to the ad's listener. createView hands out that same view, and destroy releases it.
 */
package com.velvovik.adapters.mintegral

import adutils.mapMintegralError
import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.base.AdExecutor
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeIds

/**
 * A Mintegral banner. Loading starts on construction, from the bid response when the request has
 * one. The load result reaches the request once. When the view is handed out, one relayout
 * (DeferredActionRunner kind 0) is posted to re-attach it once it sits in its container.
 */
class MintegralViewAd(request: AdRequest, placementId: String) : BaseMediationAd(), MediationViewAd,
    ExtendedAd, BannerAdListener {

    /**
     * Cleared after the first load callback, so a second success or failure reaches no one.
     */
    private var request: AdRequest? = request

    @JvmField
    var adView: View? = null

    @JvmField
    var relayoutTask: Runnable? = null

    init {
        unitId = request.unitId
        val view = MBBannerView(request.context)
        view.init(request.size.width, request.size.height, placementId, request.unitId)
        view.setBannerAdListener(this)
        adView = view
        val bid = request.bidResponse
        if (bid != null) view.loadFromBid(bid) else view.load()
    }

    override fun createView(request: AdRequest, listener: AdListener2): View {
        // Precondition: destroy has not run yet, since it clears adView.
        val view = adView!!
        view.layoutParams = request.createLayoutParams()
        // Keeping the task means repeated createView calls post the relayout only once. destroy
        // clears the task.
        if (relayoutTask == null) {
            relayoutTask = DeferredActionRunner(this, 0).also { AdExecutor.post(it) }
        }
        return view
    }

    override fun destroy() {
        super.destroy()
        (adView as? MBBannerView)?.release()
        adView = null
        relayoutTask = null
    }

    override fun onLoadSuccessed(ids: MBridgeIds) {
        // Set before the request is told, so onAdLoaded already sees the creative id.
        creativeId = (adView as? MBBannerView)?.getCreativeIdWithUnitId()
        request?.onAdLoaded(this)
        request = null
    }

    override fun onLoadFailed(ids: MBridgeIds, message: String) {
        request?.onAdLoadFailed(message.mapMintegralError())
        request = null
    }

    override fun onLogImpression(ids: MBridgeIds) {
        listener?.onAdImpression(this)
    }

    override fun onClick(ids: MBridgeIds) {
        listener?.onAdClicked(this)
    }

    /**
     * Closing the banner reports nothing to the listener.
     */
    override fun onCloseBanner(ids: MBridgeIds) {
    }
}
