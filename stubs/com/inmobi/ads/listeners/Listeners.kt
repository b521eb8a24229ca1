// Stand-in for the InMobi ad event listeners (com.inmobi.ads.listeners): every event is a no-op
// unless overridden.
package com.inmobi.ads.listeners

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.InMobiNative

abstract class BannerAdEventListener {
    open fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {}
    open fun onAdLoadFailed(banner: InMobiBanner, requestStatus: InMobiAdRequestStatus) {}
    open fun onAdFetchSuccessful(banner: InMobiBanner, info: AdMetaInfo) {}
    open fun onAdFetchFailed(banner: InMobiBanner, requestStatus: InMobiAdRequestStatus) {}
    open fun onAdImpression(banner: InMobiBanner) {}
    open fun onAdDisplayed(banner: InMobiBanner) {}
    open fun onAdClicked(banner: InMobiBanner, map: Map<Any, Any>) {}
    open fun onAdDismissed(banner: InMobiBanner) {}
}

abstract class InterstitialAdEventListener {
    open fun onAdLoadSucceeded(ad: InMobiInterstitial, info: AdMetaInfo) {}
    open fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {}
    open fun onAdFetchSuccessful(ad: InMobiInterstitial, info: AdMetaInfo) {}
    open fun onAdFetchFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {}
    open fun onAdImpression(ad: InMobiInterstitial) {}
    open fun onRewardsUnlocked(ad: InMobiInterstitial, map: Map<Any, Any>) {}
    open fun onAdDisplayFailed(ad: InMobiInterstitial) {}
    open fun onAdDisplayed(ad: InMobiInterstitial, info: AdMetaInfo) {}
    open fun onAdDismissed(ad: InMobiInterstitial) {}
    open fun onAdClicked(ad: InMobiInterstitial, map: Map<Any, Any>) {}
}

abstract class NativeAdEventListener {
    open fun onAdLoadSucceeded(ad: InMobiNative, info: AdMetaInfo) {}
    open fun onAdLoadFailed(ad: InMobiNative, requestStatus: InMobiAdRequestStatus) {}
    open fun onAdImpression(ad: InMobiNative) {}
    open fun onAdFullScreenDisplayed(ad: InMobiNative) {}
    open fun onAdFullScreenDismissed(ad: InMobiNative) {}
    open fun onAdClicked(ad: InMobiNative) {}
}
