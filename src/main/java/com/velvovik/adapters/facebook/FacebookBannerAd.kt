/*
 * Wraps a network banner AdView as a mediation view ad. Construction builds the view, sizes it
 * from the request and starts loading with the request's bid. The request serves only as a
 * one-shot load callback and is cleared after the first loaded or error event. Later clicks and
 * impressions are reported to the inherited listener when it is set.
 */
package com.velvovik.adapters.facebook

import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BaseAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationViewAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSize
import com.facebook.ads.AdView

internal class FacebookBannerAd(request: BannerAdRequest, adSize: AdSize) : BaseAd(),
    AdListener, MediationViewAd, ExtendedAd {

    /**
     * Nulled after the first load result, so later SDK callbacks cannot report load success or
     * failure a second time.
     */
    private var loadCallback: BannerAdRequest? = request
    private val adView: AdView

    init {
        val layoutParams = request.createLayoutParams()
        // Height comes from the request's ad size in pixels. The width from createLayoutParams is
        // kept.
        layoutParams.height = request.adSize.heightPixels(request.context)

        adView = AdView(request.context, request.unitId, adSize)
        adView.layoutParams = layoutParams
        // Watermark hints are applied before loadAd so they are in place when the load starts.
        adView.applyMetaWatermark(request)
        adView.loadAd(
            adView.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.bidResponse)
                .build()
        )
    }

    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        // Returns the view created in init whatever the arguments, so every call hands out the
        // same view.
        return adView
    }

    override fun destroy() {
        super.destroy()
        // Base cleanup runs first, then the SDK view is released.
        adView.destroy()
    }

    override fun onAdLoaded(ad: Ad) {
        loadCallback?.onBannerLoaded(this)
        loadCallback = null
    }

    override fun onAdClicked(ad: Ad) {
        listener?.onAdClicked(this)
    }

    override fun onLoggingImpression(ad: Ad) {
        listener?.onAdImpression(this)
    }

    override fun onError(ad: Ad, error: AdError) {
        loadCallback?.onLoadFailed(error.toMediationError())
        loadCallback = null
    }
}
