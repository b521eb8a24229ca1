/*
 * Wraps a Maticoo BannerAd. Construction sets up the view and starts loading. The listener answers
 * the request with the first load result and forwards impressions and clicks to whichever listener
 * is set at that moment. createView returns the same view with the request's layout params.
 */
package com.velvovik.adapters.maticoo

import adshelper.mapMaticooError
import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.BaseRequestAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationViewAd
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.banner.BannerAdListener
import com.maticoo.sdk.ad.utils.error.Error

/**
 * A Maticoo banner. Loading starts on construction, with the bid response when the request has
 * one; the load result reaches the request once, and display and click events go to the ad's
 * current listener.
 */
internal class MaticooBannerAdapter(
    request: AdRequest,
    localExtras: Map<String, Any?>
) : BaseRequestAd(), MediationViewAd, ExtendedAd {

    private var loadRequest: AdRequest? = request
    private val bannerView = BannerAd(request.context, request.unitId)

    /**
     * Declared above init, so it is already built when init registers it, because Kotlin runs
     * initializers in declaration order.
     */
    private val bannerListener = object : BannerAdListener() {
        override fun onAdLoadSuccess(placementId: String) {
            // loadRequest is cleared after the first answer, so a repeated success or failure
            // callback reports nothing.
            this@MaticooBannerAdapter.apply { loadRequest?.onAdLoaded(this) }
            loadRequest = null
        }

        override fun onAdLoadFailed(placementId: String, error: Error) {
            loadRequest?.onAdLoadFailed(mapMaticooError(error))
            loadRequest = null
        }

        override fun onAdDisplayed(placementId: String) {
            listener?.onAdImpression(this@MaticooBannerAdapter)
        }

        override fun onAdClicked(placementId: String) {
            listener?.onAdClicked(this@MaticooBannerAdapter)
        }

        override fun onAdClosed(placementId: String) {
        }
    }

    init {
        unitId = request.unitId
        bannerView.localExtra = localExtras
        bannerView.setAdListener(bannerListener)
        val bid = request.bidResponse
        // With a bid response the banner loads that bid; otherwise it loads without one.
        if (bid != null) bannerView.loadAd(bid) else bannerView.loadAd()
    }

    override fun createView(request: AdRequest, listener: AdListener2): View {
        bannerView.layoutParams = request.createLayoutParams()
        return bannerView
    }

    override fun destroy() {
        // The SDK banner is destroyed before the base class cleanup runs.
        bannerView.destroy()
        super.destroy()
    }
}
