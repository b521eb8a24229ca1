/*
 * Receives InMobi banner events. Load and fetch outcomes go to the pending BannerAdRequest, and
 * display events go to the listener of the current ad. Each outcome clears requestCallback, except
 * a fetch success that tryBindAd rejects, so later events skip that request.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationAdBase
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

internal class InMobiBannerListener : BannerAdEventListener() {

    var requestCallback: BannerAdRequest? = null
    var ad: MediationAdBase? = null

    override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {
        val callback = requestCallback ?: return
        // Cleared before use so a repeated success is ignored.
        requestCallback = null

        val bannerAd = InMobiBannerView(ad)
        InMobiUtils.applyBidInfo(info, bannerAd, callback)
        // The wrapper replaces the ad, so later display events go to its listener.
        this.ad = bannerAd
        callback.onBannerLoaded(bannerAd)
    }

    override fun onAdLoadFailed(banner: InMobiBanner, requestStatus: InMobiAdRequestStatus) {
        // A load failure takes the same path as a fetch failure.
        onAdFetchFailed(banner, requestStatus)
    }

    override fun onAdFetchSuccessful(banner: InMobiBanner, info: AdMetaInfo) {
        // If tryBindAd succeeds, the request and ad are dropped; otherwise both are kept.
        if (InMobiUtils.tryBindAd(info, ad, requestCallback)) {
            requestCallback = null
            ad = null
        }
    }

    override fun onAdFetchFailed(banner: InMobiBanner,
        requestStatus: InMobiAdRequestStatus
    ) {
        requestCallback?.onLoadFailed(InMobiUtils.toLoadError(requestStatus))
        requestCallback = null
        ad = null
    }

    override fun onAdImpression(banner: InMobiBanner) {
        ad?.let { it.listener?.onAdImpression(it) }
    }

    override fun onAdDisplayed(banner: InMobiBanner) {
        ad?.let { it.listener?.onAdDisplayed(it) }
    }

    override fun onAdClicked(banner: InMobiBanner, map: Map<Any, Any>) {
        ad?.let { it.listener?.onAdClicked(it) }
    }

    override fun onAdDismissed(banner: InMobiBanner) {
        ad?.let { it.listener?.onAdClosed(it) }
    }
}
