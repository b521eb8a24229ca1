// Stand-in for AppLovin MAX's public ad API (com.applovin.mediation: MaxAd, MaxAdFormat, MaxError,
// the ad listeners, MaxReward, the waterfall info): called members only.
package com.applovin.mediation

import com.applovin.sdk.AppLovinSdkUtils

enum class MaxAdFormat(val label: String) {
    BANNER("BANNER"), LEADER("LEADER"), MREC("MREC"), INTERSTITIAL("INTER"), APP_OPEN("APPOPEN"),
    REWARDED("REWARDED"), NATIVE("NATIVE")
}

interface MaxAd {
    val adUnitId: String
    val format: MaxAdFormat
    val size: AppLovinSdkUtils.Size
    val waterfall: MaxAdWaterfallInfo?
    val networkName: String
    val revenue: Double
    val revenuePrecision: String
    val networkPlacement: String
    val creativeId: String?
    val nativeAd: com.applovin.mediation.nativeAds.MaxNativeAd?
}

interface MaxAdWaterfallInfo {
    val networkResponses: List<MaxNetworkResponseInfo>
}

interface MaxNetworkResponseInfo {
    val adLoadState: AdLoadState
    val mediatedNetwork: MaxMediatedNetworkInfo

    enum class AdLoadState { AD_LOAD_NOT_ATTEMPTED, AD_LOADED, FAILED_TO_LOAD }
}

interface MaxMediatedNetworkInfo {
    val adapterClassName: String
}

interface MaxError {
    val code: Int
    val message: String
    val mediatedNetworkErrorMessage: String
    val waterfall: MaxAdWaterfallInfo?
}

/**
 * Has no members here, unlike AppLovin's MaxReward, which exposes a label and an amount.
 */
interface MaxReward

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
}

interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
