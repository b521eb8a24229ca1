/*
 * Connects the mediation layer to the Kidoz SDK. initAds needs both the app id and a non-empty
 * "token" parameter before it calls Kidoz.initialize with this object as callback; onInitSuccess
 * and onInitError then report to the AdapterInitializer in initRequest. A banner pairs a
 * KidozBannerAd with a new KidozBannerView, which the ad object listens to before the view loads.
 * Interstitial and rewarded loads share KidozFullScreenAd and differ only in which Kidoz class
 * loads it.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.kidoz.KidozBannerAd
import com.velvovik.adapters.kidoz.KidozFullScreenAd
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import errors.AdError
import net.kidoz.ads.banner.KidozBannerView
import net.kidoz.ads.fullscreen.interstial.KidozInterstitialAd
import net.kidoz.ads.fullscreen.rewarded.KidozRewardedAd
import net.kidoz.sdk.Kidoz
import net.kidoz.sdk.KidozInitCallback

/**
 * Adapter for the Kidoz SDK. The app id is the Kidoz publisher id and the "token" parameter its
 * security token. Kidoz serves children's apps, so COPPA does not block it.
 */
@Keep
class KidozAdapter : AdAdapter(), KidozInitCallback {

    override fun isInitialized(): Boolean
        = Kidoz.isInitialised()

    override fun getAdapterVersion(): String
        = "10.0.0.0"

    override fun getSDKVersion(): String
        = Kidoz.getSDKVersion()

    override fun initAds(request: MediationParameters) {
        val initializer = request as AdapterInitializer
        val publisherId = initializer.requireAppId() ?: return
        // toString lets a parameter that is not a string through as text; null or "" fails with
        // code 10 before any SDK call.
        val token = initializer.getParameter("token")?.toString()
        if (token.isNullOrEmpty()) {
            initializer.fail(AdError(10, "Security token not configured"))
            return
        }
        Kidoz.initialize(ServiceLocator.contextService.context, publisherId, token, this)
    }

    override fun onInitSuccess() {
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    /**
     * The SDK's error text becomes the AdError message, with code 0.
     */
    override fun onInitError(error: String) {
        (initRequest as AdapterInitializer).fail(AdError(0, error))
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        val ad = KidozBannerAd()
        val view = KidozBannerView(request.context)
        // Request and view are set and the callback is attached before load, so the ad object is
        // complete when the view reports.
        ad.request = request
        ad.bannerView = view
        view.setBannerCallback(ad)
        view.load()
        return ad
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd {
        val ad = KidozFullScreenAd(request)
        // The ad object is both the load callback and the returned ad.
        KidozInterstitialAd.load(request.context, ad)
        return ad
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd {
        val ad = KidozFullScreenAd(request)
        // Rewarded loads differ from interstitials only in using KidozRewardedAd here.
        KidozRewardedAd.load(request.context, ad)
        return ad
    }
}
