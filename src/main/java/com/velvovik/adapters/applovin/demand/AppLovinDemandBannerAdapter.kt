/*
 * Turns a received AppLovin bid ad into a banner view. adReceived builds and renders the
 * AppLovinAdView immediately and then reports the load. createView later returns that same view,
 * and destroy tears the view down on the ad executor.
 */
package com.velvovik.adapters.applovin.demand

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdSize
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.base.AdExecutor

/**
 * Banners from an AppLovin bid: the loaded ad is rendered into an AppLovinAdView of the request's
 * size (ids 0, 1 and 2: banner, leaderboard, medium rectangle).
 */
internal class AppLovinDemandBannerAdapter : AppLovinDemandAdapter(), MediationViewAd {

    @JvmField
    var adView: AppLovinAdView? = null

    override fun adReceived(ad: AppLovinAd) {
        val request = request ?: return
        this.request = null
        // Assumes the pending request is a BannerAdRequest; any other request type throws
        // ClassCastException.
        val castRequest = request as BannerAdRequest
        // sizeIndex 1 gives LEADER and 2 gives MREC; any other value, including an unknown one,
        // falls back to BANNER.
        val size = when (castRequest.sizeIndex) {
            1 -> AppLovinAdSize.LEADER
            2 -> AppLovinAdSize.MREC
            else -> AppLovinAdSize.BANNER
        }
        val view = AppLovinAdView(sdk, size, castRequest.context)
        view.layoutParams = castRequest.getLayoutParams()
        view.setAdDisplayListener(this)
        view.setAdClickListener(this)
        view.renderAd(ad)
        this.ad = ad
        adView = view
        request.asBannerRequest().onLoaded(this)
    }

    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        // adView is set in adReceived and cleared by destroy, so a call outside that window throws
        // NullPointerException.
        return adView!!
    }

    override fun destroy() {
        super.destroy()
        adView?.let {
            // Destroying the view is posted to AdExecutor, while the field is cleared at once.
            AdExecutor.execute { it.destroy() }
            adView = null
        }
    }
}
