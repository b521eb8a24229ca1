/*
 * Wraps a LevelPlay banner view as a mediation view ad and forwards its callbacks. The caller sets
 * bannerView and the pending request. The first load result reports to that request once and then
 * clears it. A successful load stores the core ad from IronSourceAdapters, and impression data is
 * then reported with that ad and the last auction id.
 */
package com.velvovik.adapters.ironsource

import android.view.View
import app.adshelper.AdHelper
import com.velvovik.adapters.ironsource.core.IronSourceAdapters
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationViewAd
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

internal class IronSourceBannerAdapter : MediationAdBase(), MediationViewAd,
    ExtendedAd, LevelPlayBannerAdViewListener, LevelPlayImpressionDataListener {

    /**
     * Must be assigned before createView or destroy runs; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannerView: LevelPlayBannerAdView
    var request: BannerAdRequest? = null
    private var auctionId: String? = null

    var ad: MediationAd? = null

    override fun createView(request: BannerAdRequest, listener: AdListener2): View = bannerView

    override fun destroy() {
        super.destroy()
        ad = null
        LevelPlay.removeImpressionDataListener(this)
        bannerView.destroy()
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // The auction id is kept even when no request is pending, so later impression data still
        // carries it.
        auctionId = adInfo.auctionId
        val request = request ?: return
        this.request = null

        ad = IronSourceAdapters.applyCoreAd(this, request, adInfo)

        request.onLoaded(this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val request = request ?: return
        this.request = null
        // Drops the adapter registered under this unit id and reports to it a loss of 0.0 with
        // reason 33, before failing the request.
        IronSourceAdapters.adapters.remove(request.unitId)?.onCoreLoss(0.0, 33)
        request.fail(AdHelper.mapAdError(error))
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdDisplayFailed(adInfo: LevelPlayAdInfo, error: LevelPlayAdError) {
        listener?.onAdDisplayFailed(this, AdHelper.mapAdError(error))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        listener?.onAdClicked(this)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        AdHelper.onImpressionData(this, impressionData, auctionId, ad)
    }
}
