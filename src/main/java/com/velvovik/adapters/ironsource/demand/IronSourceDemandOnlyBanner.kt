/*
 * Loads and displays one demand-only IronSource banner for a single unit id. The constructor
 * creates the banner layout, attaches this object as its listener and starts the load at once. The
 * SDK calls back with a unit id, and each callback acts only when that id matches this banner's. A
 * successful load passes this object to the request, which later gets the layout from createView.
 */
package com.velvovik.adapters.ironsource.demand

import android.app.Activity
import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.DemandAdBase
import com.velvovik.mediation.core.MediationViewAd
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError
import errors.AdError2
import mappers.mapIronSourceError

internal class IronSourceDemandOnlyBanner(request: BannerAdRequest, activity: Activity)
    : DemandAdBase(), MediationViewAd, ISDemandOnlyBannerListener {

    /**
     * Cleared after the first load result, so success or failure is reported only once.
     */
    var request: BannerAdRequest? = request
    // Banner type 1 is the large banner, 2 the medium rectangle
    val bannerLayout = IronSource.createBannerForDemandOnly(activity, when (request.bannerType) {
        1 -> ISBannerSize.LARGE
        2 -> ISBannerSize.RECTANGLE
        else -> ISBannerSize.BANNER
    })

    init {
        // Property initializers run in declaration order, so bannerLayout already exists when this
        // block runs.
        bannerLayout.layoutParams = request.getLayoutParams()
        bannerLayout.setBannerDemandOnlyListener(this)
        // Set before loading, so callbacks for this unit pass the id checks below.
        unitId = request.unitId
        IronSource.loadISDemandOnlyBanner(activity, bannerLayout, request.unitId)
    }

    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        return bannerLayout
    }

    override fun destroy() {
        super.destroy()
        // The SDK banner is destroyed only while the layout still holds a live banner view. A
        // layout that never got a view, or was already destroyed, is left alone.
        if (!bannerLayout.isDestroyed && bannerLayout.bannerView != null) {
            IronSource.destroyISDemandOnlyBanner(unitId)
        }
    }

    override fun onBannerAdClicked(adUnitId: String) {
        if (adUnitId == unitId) {
            listener?.onClicked(this)
        }
    }

    override fun onBannerAdLeftApplication(adUnitId: String) {
    }

    override fun onBannerAdLoadFailed(adUnitId: String, error: IronSourceError?) {
        if (adUnitId == unitId) {
            // A null error from the SDK is reported as UNKNOWN.
            request?.onLoadFailed(if (error != null) mapIronSourceError(error) else AdError2.UNKNOWN)
            request = null
        }
    }

    override fun onBannerAdLoaded(adUnitId: String) {
        if (adUnitId == unitId) {
            request?.onViewLoaded(this)
            request = null
        }
    }

    override fun onBannerAdShown(adUnitId: String) {
        if (adUnitId == unitId) {
            listener?.onShown(this)
            listener?.onAdImpression(this)
        }
    }
}
