/*
 * Wraps one banner from the IronSource banner loader for the mediation core. The loader reports
 * the result through the BannerAdLoaderListener methods. A successful load stores the view,
 * attaches this adapter to it and passes the adapter to the pending request. Clicks and
 * impressions from the view are then forwarded to the core listener, and destroy releases the view
 * once.
 */
package com.velvovik.adapters.ironsource.demand

import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationViewAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.banner.BannerAdLoaderListener
import com.unity3d.ironsourceads.banner.BannerAdView
import com.unity3d.ironsourceads.banner.BannerAdViewListener
import mappers.mapIronSourceError

internal class IronSourceBannerAdapter: MediationAdBase(), MediationViewAd, ExtendedAd,
    BannerAdLoaderListener, BannerAdViewListener {

    var loadCallback: BannerAdRequest? = null
    var bannerView: BannerAdView? = null

    /**
     * Valid only after onBannerAdLoaded has stored the view; before that, the non-null assertion
     * throws.
     */
    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        return bannerView!!
    }

    override fun destroy() {
        super.destroy()

        // Returns when no banner was loaded or the view is already released.
        val bannerView = bannerView ?: return
        // Clearing the field first makes a second destroy call return at the guard above.
        this.bannerView = null
        bannerView.setListener(null)
        // Releases the loaded banner view and its resources
        bannerView.destroy()
    }

    override fun onBannerAdClicked(bannerAd: BannerAdView) {
        listener?.onClicked(this)
    }

    override fun onBannerAdLoadFailed(error: IronSourceError) {
        loadCallback?.onLoadFailed(mapIronSourceError(error))
        // Nulling the callback means the request gets only one load result, success or failure.
        loadCallback = null
    }

    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        bannerView = bannerAdView
        // Registering here routes the view's later click and shown events to this adapter.
        bannerAdView.setListener(this)
        creativeId = bannerAdView.adInfo.adId

        loadCallback?.onViewLoaded(this)
        loadCallback = null
    }

    override fun onBannerAdShown(bannerAd: BannerAdView) {
        listener?.onShown(this)
        listener?.onAdImpression(this)
    }
}
