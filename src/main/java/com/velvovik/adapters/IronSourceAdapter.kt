/*
 * Keeps one initialized flag, which is set only by onInitSuccess; both init paths share that
 * method. The two onInitFailed overloads pass the SDK's message to the AdapterInitializer in
 * initRequest. Each load checks the request's sourceName for "Core" first and bidResponse second,
 * and the demand-only banner also needs a current activity. Every returned object is the one
 * handed the request, as loadCallback, field or constructor argument, so its callbacks go back to
 * the request that started the load.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.ironsource.IronSourceInterstitialAdapter
import com.velvovik.adapters.ironsource.IronSourceRewardedAdapter
import com.velvovik.adapters.ironsource.core.IronSourceAdapters
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyBanner
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyListener
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.SignalRequest
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.ironsourceads.IronSourceAds
import com.unity3d.ironsourceads.banner.BannerAdLoader
import com.unity3d.ironsourceads.banner.BannerAdRequest
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader
import com.unity3d.ironsourceads.interstitial.InterstitialAdRequest
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader
import com.unity3d.ironsourceads.rewarded.RewardedAdRequest
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import errors.AdError
import com.velvovik.adapters.ironsource.IronSourceBannerAdapter as LevelPlayBannerAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceBannerAdapter as DemandBannerAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceInterstitialAdapter as DemandInterstitialAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceRewardedAdapter as DemandRewardedAdapter

/**
 * Adapter for ironSource, three ways: sources whose name contains "Core" load through LevelPlay
 * mediation (ironsource package); other sources load one instance directly, with the ironSource
 * ads API when the request has a bid response and with the legacy demand-only API otherwise. With
 * a Core source the SDK starts through LevelPlay, otherwise through the ironSource ads API.
 */
@Keep
class IronSourceAdapter : AdAdapter(), LevelPlayInitListener, InitListener {

    /**
     * Never cleared, so a failed init leaves it false and a later success sets it true.
     */
    private var initialized = false

    override fun supportBidding(): Int = 1063

    override fun isInitialized(): Boolean
        = initialized

    override fun getAdapterVersion(): String
        = "8.5.0.0"

    override fun getSDKVersion(): String
        = IronSourceAds.getSdkVersion()

    override fun initAds(request: MediationParameters) {
        val initializer = request as AdapterInitializer
        val appKey = initializer.requireAppId() ?: return
        val context = ServiceLocator.contextService.context
        // One unit label containing "Core" is enough to pick LevelPlay for the whole SDK, and a
        // null label counts as empty; labels ["Main", "Core 2"] pick LevelPlay, while ["Main",
        // "core"] do not, because the match is case-sensitive.
        if (initializer.any { it.getUnitLabel().orEmpty().contains("Core") }) {
            // The casts choose which listener interface each init call receives, since this class
            // implements both.
            LevelPlay.init(context, LevelPlayInitRequest.Builder(appKey).build(), this as LevelPlayInitListener)
        } else {
            IronSourceAds.init(context, InitRequest.Builder(appKey).build(), this as InitListener)
        }
    }

    /**
     * This one method satisfies onInitSuccess in both LevelPlayInitListener and InitListener, so
     * either init path marks the adapter ready.
     */
    override fun onInitSuccess() {
        initialized = true
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    /**
     * There are two overloads because the two SDK paths report errors with different types; both
     * become code 0 with the SDK's message.
     */
    override fun onInitFailed(error: LevelPlayAdError) {
        (initRequest as AdapterInitializer).fail(AdError(0, error.errorMessage))
    }

    override fun onInitFailed(error: IronSourceError) {
        (initRequest as AdapterInitializer).fail(AdError(0, error.errorMessage))
    }

    override fun collectSignals(request: SignalRequest) {
        // The bidding data is read for the app context, so request.unitId plays no part in it.
        val token = IronSourceAds.getBiddingData(ServiceLocator.contextService.context)
        if (token == null) request.fail(AdError(0, "Bidding data not available"))
        else request.onSignalsCollected(token)
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        // Here the request's sourceName decides the path, while initAds looked at unit labels.
        if (request.sourceName.contains("Core")) {
            val ad = LevelPlayBannerAdapter()
            IronSourceAdapters.createAdapter(request)
            ad.request = request
            // The view takes the unit id as its LevelPlay ad unit, and the adapter object becomes
            // its banner listener.
            ad.bannerView = LevelPlayBannerAdView(request.context, request.unitId)
            ad.bannerView.setBannerListener(ad)
            // Its impressions come as LevelPlay impression data, heard until the banner is destroyed.
            LevelPlay.addImpressionDataListener(ad)
            // Loading starts only after both the banner listener and the impression listener are
            // attached.
            ad.bannerView.loadAd()
            return ad
        }
        // A bid response selects the ironSource ads API, and the bid string is built into the
        // BannerAdRequest.
        val bid = request.bidResponse
        if (bid != null) {
            val ad = DemandBannerAdapter()
            ad.loadCallback = request
            BannerAdLoader.loadAd(BannerAdRequest.Builder(request.context, request.unitId, bid).build(), ad)
            return ad
        }
        // The demand-only banner needs an activity; with none, null is returned and no load
        // starts.
        val activity = request.currentActivity() ?: return null
        return IronSourceDemandOnlyBanner(request, activity)
    }

    override fun loadAd(request: com.velvovik.mediation.core.InterstitialAdRequest): ExtendedAd? {
        // A Core interstitial needs only the request to build its adapter.
        if (request.sourceName.contains("Core")) return IronSourceInterstitialAdapter(request)
        // With no bid, the demand-only listener runs the load and its result is returned directly.
        val bid = request.bidResponse ?: return IronSourceDemandOnlyListener.loadAd(request)
        val ad = DemandInterstitialAdapter()
        ad.loadCallback = request
        // This InterstitialAdRequest is the ironSource type imported here, not the mediation type
        // named in the signature.
        InterstitialAdLoader.loadAd(InterstitialAdRequest.Builder(request.unitId, bid).build(), ad)
        return ad
    }

    override fun loadAd(request: com.velvovik.mediation.core.RewardedAdRequest): ExtendedAd? {
        // Rewarded follows the interstitial order: Core first, then no bid, then bid.
        if (request.sourceName.contains("Core")) return IronSourceRewardedAdapter(request)
        val bid = request.bidResponse ?: return IronSourceDemandOnlyListener.loadAd(request)
        val ad = DemandRewardedAdapter()
        ad.loadCallback = request
        // The adapter is both the holder of the request as loadCallback and the listener given to
        // RewardedAdLoader.
        RewardedAdLoader.loadAd(RewardedAdRequest.Builder(request.unitId, bid).build(), ad)
        return ad
    }
}
