package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyBanner
import com.velvovik.adapters.ironsource.demand.IronSourceDemandOnlyListener
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.BidCallbackListener
import com.velvovik.mediation.core.ExpirableListener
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
import errors.AdError
import com.velvovik.adapters.ironsource.demand.IronSourceBannerAdapter as DemandBannerAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceInterstitialAdapter as DemandInterstitialAdapter
import com.velvovik.adapters.ironsource.demand.IronSourceRewardedAdapter as DemandRewardedAdapter

/**
 * Adapter for ironSource: each load is one instance loaded directly, with the ironSource ads API
 * when the request has a bid response and with the legacy demand-only API otherwise.
 * (The LevelPlay way, ironsource/ and ironsource/core/, is not in the build yet: see the notes.)
 */
@Keep
class IronSourceAdapter : AdAdapter(), InitListener {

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
        IronSourceAds.init(context, InitRequest.Builder(appKey).build(), this)
    }

    override fun onInitSuccess() {
        initialized = true
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    override fun onInitFailed(error: IronSourceError) {
        (initRequest as AdapterInitializer).fail(AdError(0, error.errorMessage))
    }

    override fun collectSignals(request: SignalRequest) {
        val token = IronSourceAds.getBiddingData(ServiceLocator.contextService.context)
        if (token == null) request.fail(AdError(0, "Bidding data not available"))
        else request.onSignalsCollected(token)
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        val bid = request.bidResponse
        if (bid != null) {
            val ad = DemandBannerAdapter()
            ad.loadCallback = request
            BannerAdLoader.loadAd(BannerAdRequest.Builder(request.context, request.unitId, bid).build(), ad)
            return ad
        }
        val activity = request.currentActivity() ?: return null
        return IronSourceDemandOnlyBanner(request, activity)
    }

    override fun loadAd(request: BidCallbackListener): ExtendedAd? {
        val bid = request.bidResponse ?: return IronSourceDemandOnlyListener.loadAd(request)
        val ad = DemandInterstitialAdapter()
        ad.loadCallback = request
        InterstitialAdLoader.loadAd(InterstitialAdRequest.Builder(request.unitId, bid).build(), ad)
        return ad
    }

    override fun loadAd(request: ExpirableListener): ExtendedAd? {
        val bid = request.bidResponse ?: return IronSourceDemandOnlyListener.loadAd(request)
        val ad = DemandRewardedAdapter()
        ad.loadCallback = request
        RewardedAdLoader.loadAd(RewardedAdRequest.Builder(request.unitId, bid).build(), ad)
        return ad
    }
}
