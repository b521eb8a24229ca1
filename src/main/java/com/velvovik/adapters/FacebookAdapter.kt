/*
 * Connects the mediation layer to Meta Audience Network. initAds starts the SDK with this object
 * as its listener, and onInitialized later reports the outcome to the AdapterInitializer held in
 * initRequest, so initRequest must already be that initializer when the callback runs.
 * collectSignals hands the bidder token straight to the signal request. Each loadAd builds an ad
 * object from the request and returns it without waiting for the load; banners first choose an
 * AdSize from the requested height.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.facebook.FacebookBannerAd
import com.velvovik.adapters.facebook.FacebookInterstitialAd
import com.velvovik.adapters.facebook.FacebookNativeAd
import com.velvovik.adapters.facebook.FacebookRewardedAd
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.SignalRequest
import com.facebook.ads.AdSize
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider
import com.facebook.ads.BuildConfig
import errors.AdError

/**
 * Adapter for Meta Audience Network. Each ad object starts its own load when constructed and is
 * returned at once; bids carry the bidder token collected in collectSignals.
 */
@Keep
class FacebookAdapter : AdAdapter(), AudienceNetworkAds.InitListener {

    override fun getAdapterVersion(): String = "6.20.0.0"

    override fun getSDKVersion(): String = BuildConfig.VERSION_NAME

    /**
     * Reads the SDK's own state, so no field here has to be kept in step with onInitialized.
     */
    override fun isInitialized(): Boolean = AudienceNetworkAds.isInitialized(ServiceLocator.contextService.application)

    override fun getActivityClass(): Class<*> = AudienceNetworkActivity::class.java

    override fun initAds(request: MediationParameters) {
        // The result arrives in onInitialized.
        AudienceNetworkAds.buildInitSettings(ServiceLocator.contextService.application)
            .withInitListener(this)
            .initialize()
    }

    override fun onInitialized(result: AudienceNetworkAds.InitResult) {
        // The cast throws ClassCastException if initRequest is anything other than an
        // AdapterInitializer.
        val initializer = initRequest as AdapterInitializer
        // No state is kept here; a failed result only becomes an AdError with code 0 and the SDK's
        // message.
        if (result.isSuccess()) initializer.onInitSuccess()
        else initializer.fail(AdError(0, result.message))
    }

    override fun supportBidding(): Int = 4199

    override fun collectSignals(request: SignalRequest) {
        // getBidderToken returns the token directly, so the request is answered within this same
        // call.
        request.onSignalsCollected(BidderTokenProvider.getBidderToken(request.context))
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd = FacebookInterstitialAd(request)

    override fun loadAd(request: RewardedAdRequest): ExtendedAd = FacebookRewardedAd(request)

    override fun loadAd(request: NativeAdRequest): ExtendedAd = FacebookNativeAd(request)

    /**
     * The banner height picks the Audience Network size: 250 and up a rectangle, 90 and up the
     * 90 dp banner, otherwise the 50 dp banner.
     */
    override fun loadAd(request: AdRequest): ExtendedAd {
        val height = request.size.height
        // Only the height is consulted, never the width. For example, 300x250 gives
        // RECTANGLE_HEIGHT_250, 728x90 gives BANNER_HEIGHT_90, and 320x50 or 320x89 gives
        // BANNER_HEIGHT_50.
        val adSize = when {
            height >= 250 -> AdSize.RECTANGLE_HEIGHT_250
            height >= 90 -> AdSize.BANNER_HEIGHT_90
            else -> AdSize.BANNER_HEIGHT_50
        }
        // The banner object gets both the request and the chosen size, and it is returned at once.
        return FacebookBannerAd(request, adSize)
    }
}
