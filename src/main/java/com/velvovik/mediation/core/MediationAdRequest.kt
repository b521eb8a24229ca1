package com.velvovik.mediation.core

import com.velvovik.mediation.AdSource
import com.velvovik.sdk.AdFormat

/** A load request an adapter serves: format, unit, price and the bid to load, if any. */
interface MediationAdRequest : AdContext, AdExtras, AdSource {
    var format: AdFormat
    var unitId: String
    var costPerMille: Double
    var bidResponse: String?
    val placement: String?

    fun asBannerRequest(): BannerAdRequest
    fun asFullscreenRequest(): FullscreenAdRequest
    fun asNativeRequest(): NativeAdRequest

    // Names the network adapters use for the same calls.
    fun getBannerRequest(): BannerAdRequest = asBannerRequest()
    fun getScreenRequest(): FullscreenAdRequest = asFullscreenRequest()
    fun screenRequest(): FullscreenAdRequest = asFullscreenRequest()
    fun nativeRequest(): NativeAdRequest = asNativeRequest()
    fun getCpm(): Double = costPerMille
    fun findParameter(key: String): String? = getStringParameter(key)
    fun currentActivity(): android.app.Activity? = activity
    fun onAdLoadFailed(error: ads.AdError2) = fail(error)
    fun onLoadFailed(error: ads.AdError2) = fail(error)
    fun onFailure(error: ads.AdError2) = fail(error)
}

/** A request for an ad shown in a view. */
interface BannerAdRequest : MediationAdRequest {
    /** 0 banner, 1 large, 2 medium rectangle, 3 any other size. */
    val sizeIndex: Int
    val adSize: ads.BannerSize

    val size: ads.BannerSize get() = adSize
    val sizeType: Int get() = sizeIndex

    fun onViewAdReady(ad: MediationViewAd)
    fun getLayoutParams(): android.view.ViewGroup.LayoutParams
    fun getMaxLayoutParams(): android.view.ViewGroup.LayoutParams

    // Names the network adapters use for the same calls.
    val adType: Int get() = sizeIndex
    val bannerType: Int get() = sizeIndex
    fun getMaxSize(): ads.BannerSize = adSize
    fun createLayoutParams(): android.view.ViewGroup.LayoutParams = getLayoutParams()
    fun createWrapLayoutParams(): android.view.ViewGroup.LayoutParams = android.view.ViewGroup.LayoutParams(
        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    fun onAdLoaded(ad: MediationViewAd) = onViewAdReady(ad)
    fun onViewLoaded(ad: MediationViewAd) = onViewAdReady(ad)
    fun onBannerLoaded(ad: MediationViewAd) = onViewAdReady(ad)
    fun onLoaded(ad: MediationViewAd) = onViewAdReady(ad)
}

/** A request for an ad shown on its own screen. */
interface FullscreenAdRequest : MediationAdRequest {
    fun onAdReady(ad: LoadedAd)

    // Names the network adapters use for the same call.
    fun onAdLoaded(ad: LoadedAd) = onAdReady(ad)
    fun onSuccess(ad: LoadedAd) = onAdReady(ad)
    fun onLoaded(ad: LoadedAd) = onAdReady(ad)
    fun onScreenLoaded(ad: LoadedAd) = onAdReady(ad)
    fun onFullscreenLoaded(ad: LoadedAd) = onAdReady(ad)
}

interface InterstitialAdRequest : FullscreenAdRequest

interface RewardedAdRequest : FullscreenAdRequest

interface AppOpenAdRequest : FullscreenAdRequest

/** A request answered with a bid. */
interface BiddableUnit : MediationAdRequest {
    fun onBidAdReady(ad: BidAd)

    fun onBidLoaded(ad: BidAd) = onBidAdReady(ad)
    fun bindBid(ad: BidAd) = onBidAdReady(ad)
}

/** Load and signal requests: where the SDK's requests come from. */
interface AdRequestInfo

typealias AdRequest = BannerAdRequest
typealias AdLoadRequest = MediationAdRequest
typealias BannerAdUnitRequest = BannerAdRequest
typealias NativeAdUnitRequest = NativeAdRequest
typealias NativeContentRequest = NativeAdRequest
