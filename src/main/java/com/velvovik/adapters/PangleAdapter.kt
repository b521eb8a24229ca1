/*
 * Connects the mediation layer to the Pangle SDK as an RtbAdapter. initAds turns the COPPA status
 * into a child-directed flag and starts PAGSdk with this object as callback; success and fail then
 * report to the AdapterInitializer in initRequest. collectSignals asks for a bidding token per
 * unit, which is answered through PangleBidCallback. fetchAdBid picks a loader by format and
 * returns it, while every plain loadAd returns null after giving the request to a listener;
 * banners with adType 3 take the base RtbAdapter path instead.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.pangle.PangleAppOpenAdListener
import com.velvovik.adapters.pangle.PangleAppOpenLoader
import com.velvovik.adapters.pangle.PangleBannerAdListener
import com.velvovik.adapters.pangle.PangleBannerLoader
import com.velvovik.adapters.pangle.PangleBidCallback
import com.velvovik.adapters.pangle.PangleInterstitialListener
import com.velvovik.adapters.pangle.PangleInterstitialLoader
import com.velvovik.adapters.pangle.PangleNativeAdListener
import com.velvovik.adapters.pangle.PangleNativeLoader
import com.velvovik.adapters.pangle.PangleRewardedAdListener
import com.velvovik.adapters.pangle.PangleRewardedLoader
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.RtbAdapter
import com.velvovik.mediation.core.SignalRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGInitCallback
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import errors.AdError

/**
 * Adapter for the Pangle SDK. Plain loads hand the result to a listener class per format; bids
 * for a unit load the ad through a PangleAdBase loader that holds it as a client bid until the win
 * or loss. A bid response, when the request has one, is passed to Pangle as the ad string.
 */
@Keep
class PangleAdapter : RtbAdapter(), PAGInitCallback {

    override fun supportBidding(): Int = 1135

    override fun isInitialized(): Boolean
        = PAGSdk.isInitSuccess()

    override fun getAdapterVersion(): String
        = "7.1.0.5.0"

    override fun getSDKVersion(): String
        = PAGSdk.getSDKVersion()

    override fun initAds(request: MediationParameters) {
        val initializer = request as AdapterInitializer
        // A null app id ends init here with no SDK call.
        val appId = initializer.requireAppId() ?: return
        // COPPA is passed as the child-directed flag: 1 for a child, 0 for not, -1 when unknown.
        val childDirected = when (ServiceLocator.consentManager.coppaStatus) {
            true -> 1
            false -> 0
            // For example, a consent manager with no COPPA answer yields -1, so Pangle is not told
            // 0 for an unknown child status.
            null -> -1
        }
        // The config carries only the app id and the child-directed flag.
        val config = PAGConfig.Builder().appId(appId).setChildDirected(childDirected).build()
        PAGSdk.init(ServiceLocator.contextService.context, config, this)
    }

    override fun success() {
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    /**
     * Pangle's numeric code is dropped; every init failure is reported as code 0 with the message.
     */
    override fun fail(code: Int, message: String) {
        (initRequest as AdapterInitializer).fail(AdError(0, message))
    }

    override fun collectSignals(request: SignalRequest) {
        // The token is requested for the unit id and reaches the signal request through
        // PangleBidCallback, which wraps it.
        PAGSdk.getBiddingToken(ServiceLocator.contextService.context, request.unitId, PangleBidCallback(request))
    }

    override fun fetchAdBid(request: BiddableUnit): ExtendedAd? {
        val context = request.context
        // Banner formats are checked first with isBanner, so their format value never reaches the
        // when below.
        if (request.format.isBanner()) {
            val loader = PangleBannerLoader(request)
            // The size comes from the unit's banner request, for example 300x250 becomes
            // PAGBannerSize(300, 250).
            val size = request.getBannerRequest().size
            PAGBannerAd.loadAd(context, request.unitId, PAGBannerRequest(PAGBannerSize(size.width, size.height)), loader)
            return loader
        }
        // Values 1 to 4 map in order to the interstitial, rewarded, app-open and native loaders;
        // any other value falls back to the base fetchAdBid.
        return when (request.format.value) {
            // Each loader is built before its load starts and is handed to the SDK as listener, so
            // the returned object is the one that hears the result.
            1 -> PangleInterstitialLoader(request).also {
                PAGInterstitialAd.loadAd(request.unitId, PAGInterstitialRequest(), it)
            }
            2 -> PangleRewardedLoader(request).also {
                PAGRewardedAd.loadAd(request.unitId, PAGRewardedRequest(), it)
            }
            3 -> PangleAppOpenLoader(request).also {
                PAGAppOpenAd.loadAd(request.unitId, PAGAppOpenRequest(), it)
            }
            4 -> PangleNativeLoader(request).also {
                PAGNativeAd.loadAd(context, request.unitId, PAGNativeRequest(), it)
            }
            else -> super.fetchAdBid(request)
        }
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        // adType 3 takes the RtbAdapter base path; every other banner is loaded directly here.
        if (request.adType == 3) return super.loadAd(request)
        val listener = PangleBannerAdListener()
        listener.callback = request
        val size = request.size
        val pangleRequest = PAGBannerRequest(PAGBannerSize(size.width, size.height))
        // The bid response is passed as it is, null included, so one path serves both bid and
        // plain loads.
        pangleRequest.setAdString(request.bidResponse)
        PAGBannerAd.loadAd(request.context, request.unitId, pangleRequest, listener)
        // Nothing is returned to the caller; the request is reached only through the listener,
        // which holds it as callback.
        return null
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd? {
        val listener = PangleInterstitialListener()
        listener.callback = request
        // The ad string is set inline on a new PAGInterstitialRequest, with the same null return
        // as banners.
        PAGInterstitialAd.loadAd(request.unitId, PAGInterstitialRequest().apply { setAdString(request.bidResponse) }, listener)
        return null
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd? {
        val listener = PangleRewardedAdListener()
        listener.callback = request
        // Same pattern for rewarded ads, through PAGRewardedAd and its own listener.
        PAGRewardedAd.loadAd(request.unitId, PAGRewardedRequest().apply { setAdString(request.bidResponse) }, listener)
        return null
    }

    override fun loadAd(request: AppOpenAdRequest): ExtendedAd? {
        val listener = PangleAppOpenAdListener()
        listener.callback = request
        // Same pattern for app-open ads, through PAGAppOpenAd.
        PAGAppOpenAd.loadAd(request.unitId, PAGAppOpenRequest().apply { setAdString(request.bidResponse) }, listener)
        return null
    }

    override fun loadAd(request: NativeAdRequest): ExtendedAd? {
        val listener = PangleNativeAdListener()
        listener.callback = request
        // Apart from banners, native is the only plain load that passes a context to Pangle.
        PAGNativeAd.loadAd(request.context, request.unitId, PAGNativeRequest().apply { setAdString(request.bidResponse) }, listener)
        return null
    }
}
