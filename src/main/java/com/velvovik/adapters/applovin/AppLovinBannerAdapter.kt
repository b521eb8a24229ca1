/*
 * Loads and hosts an AppLovin MAX banner view for a mediation banner request. loadAd maps the
 * request's size index to a MAX format, builds the view with adaptive or inline settings and fixed
 * extra parameters, and starts the load with this adapter as both ad and revenue listener.
 * onAdLoaded then checks the loaded format, resizes the view to the served ad and reports success.
 * createView hands out that same view afterwards, and destroy passes it to the executor for
 * disposal.
 */
package com.velvovik.adapters.applovin

import android.graphics.Color
import android.view.View
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.velvovik.adapters.applovin.core.CoreBridgeRegistry
import com.velvovik.internal.content.AdContentRequest as AdapterInitializer
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import app.adshelper.AdHelper
import admodel.AdError2

internal class AppLovinBannerAdapter : AppLovinBaseAdapter(), MediationViewAd, MaxAdViewAdListener {

    @JvmField
    var adView: MaxAdView? = null

    /**
     * The request is held until onAdLoaded or onAdLoadFailed clears it. It must be an
     * AdapterInitializer that is also a BannerAdRequest, or the casts throw.
     */
    override fun loadAd(request: MediationAdRequest) {
        this.request = request
        val requestImpl = request as AdapterInitializer
        val castRequest = requestImpl as BannerAdRequest
        val adFormat: MaxAdFormat
        val adSize = castRequest.adSize
        // Size index 0, 1 and 2 map to BANNER, LEADER and MREC; any other index fails the request
        // with code 10 and no view is created.
        when(castRequest.sizeIndex) {
            0 -> adFormat = MaxAdFormat.BANNER
            1 -> adFormat = MaxAdFormat.LEADER
            2 -> adFormat = MaxAdFormat.MREC
            else -> {
                request.fail(AdError2(10, "Not supported ad size $adSize"))
                return
            }
        }
        val config: MaxAdViewConfiguration?
        if (adSize.isAdaptive || adSize.isInline) {
            val builder = MaxAdViewConfiguration.builder()
                .setAdaptiveType(if (adSize.isInline) MaxAdViewConfiguration.AdaptiveType.INLINE else MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                .setAdaptiveWidth(adSize.width)

            // -1 leaves the maximum height unset for anchored banners
            builder.setInlineMaximumHeight(if (adSize.isInline) adSize.height else -1)

            config = builder.build()
        } else {
            config = null
        }
        val adView = MaxAdView(
            requestImpl.unitId, adFormat,
            config
        )

        requestImpl.getStringParameter("cas_placement")?.let {
            adView.placement = it
        }
        adView.setListener(this)
        adView.revenueListener = this

        adView.setBackgroundColor(Color.TRANSPARENT)
        adView.layoutParams = castRequest.getLayoutParams()
        adView.setLocalExtraParameter("cas_banner_size_id", castRequest.sizeIndex)
        adView.setExtraParameter("force_banner", "true")
        adView.setExtraParameter("disable_auto_retries", "true")
        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
        adView.setExtraParameter("disable_precache", "true")
        CoreBridgeRegistry.tag?.let {
            adView.setExtraParameter("dark_mode", it)
        }
        request.getTrueExtraKeys()?.forEach {
            adView.setExtraParameter(it, "true")
        }
        request.getFalseExtraKeys()?.forEach {
            adView.setExtraParameter(it, "false")
        }

        this.adView = adView
        // Auto refresh is stopped before the first load, so the view does not reload on its own
        // after this request.
        adView.stopAutoRefresh()
        adView.loadAd()
    }

    /**
     * Returns the view built by loadAd; calling it before loadAd or after destroy throws because
     * of the non-null assertion.
     */
    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        return adView!!
    }

    override fun destroy() {
        super.destroy()
        // The view is handed to AdExecutor and the field is cleared; super.destroy has already
        // dropped the request, so a late onAdLoaded returns early.
        adView?.let {
            AdExecutor.execute(CallbackRunnable(it, 0))
            adView = null
        }
    }

    override fun onAdCollapsed(ad: MaxAd) {
        listener?.onAdClosed(this)
    }

    override fun onAdExpanded(ad: MaxAd) {
        listener?.onAdShown(this)
    }

    override fun onAdLoaded(ad: MaxAd) {
        super.onAdLoaded(ad)
        // Taking and clearing the request turns a repeated load callback into a no-op;
        // super.onAdLoaded has already filled adInfo for this load.
        val request = request ?: return
        this.request = null

        val loadedAdFormat = ad.format
        val expectedAdFormat = request.format
        // Only an MREC mismatch is caught here: an MREC served for a request that is not
        // MEDIUM_RECTANGLE, or a non-MREC served for MEDIUM_RECTANGLE, fails with code 10. A
        // BANNER served for a LEADER request passes, since both sides of the comparison are false.
        if ((loadedAdFormat == MaxAdFormat.MREC) != (expectedAdFormat == AdFormat.MEDIUM_RECTANGLE)) {
            CoreBridgeRegistry.destroyAd(request, ad, AdError2(10,
                "Incorrect format (" + loadedAdFormat.label + ") loaded for (" + expectedAdFormat.name + ") ad." +
                        " Please verify if the ad unit ID (" + ad.adUnitId + ") is assigned to the correct ad format."))
            destroy()
            return
        }

        val adView = adView
        if (adView == null) {
            CoreBridgeRegistry.destroyAd(request, ad, AdError2(0,
                "Ad loaded after View was destroyed"))
            destroy()
            return
        }
        val adViewSize = ad.size
        val layoutParams = adView.layoutParams
        // The served size is in dp and is converted to pixels for the layout; for example, 320x50
        // dp on a density-2 screen gives 640x100 px.
        layoutParams.width = AppLovinSdkUtils.dpToPx(adView.context, adViewSize.getWidth())
        layoutParams.height = AppLovinSdkUtils.dpToPx(adView.context, adViewSize.getHeight())
        adView.layoutParams = layoutParams

        if (ad is a3_2) {
            val view = ad.z()
            // When the inner view is already attached, its layout gets the same pixel size;
            // otherwise the dp size is stored on the ad through AdHelper.
            if (view != null && view.parent != null) {
                val adViewImplSize = view.layoutParams
                adViewImplSize.width = layoutParams.width
                adViewImplSize.height = layoutParams.height
                view.layoutParams = adViewImplSize
            } else {
                AdHelper.setInternalAdValue(ad, "ad_view_width", adViewSize.getWidth())
                AdHelper.setInternalAdValue(ad, "ad_view_height", adViewSize.getHeight())
            }
        }

        request.asBannerRequest().onLoaded(this)
    }
}
