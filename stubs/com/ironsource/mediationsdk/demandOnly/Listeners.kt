// Stand-in for the ironSource demand-only listeners (com.ironsource.mediationsdk.demandOnly).
package com.ironsource.mediationsdk.demandOnly

import com.ironsource.mediationsdk.logger.IronSourceError

interface ISDemandOnlyBannerListener {
    fun onBannerAdClicked(adUnitId: String)
    fun onBannerAdLeftApplication(adUnitId: String)
    fun onBannerAdLoadFailed(adUnitId: String, error: IronSourceError?)
    fun onBannerAdLoaded(adUnitId: String)
    fun onBannerAdShown(adUnitId: String)
}

interface ISDemandOnlyInterstitialListener {
    fun onInterstitialAdClicked(unitId: String)
    fun onInterstitialAdClosed(unitId: String)
    fun onInterstitialAdLoadFailed(unitId: String, error: IronSourceError?)
    fun onInterstitialAdOpened(unitId: String)
    fun onInterstitialAdReady(unitId: String)
    fun onInterstitialAdShowFailed(unitId: String, error: IronSourceError?)
}

interface ISDemandOnlyRewardedVideoListener {
    fun onRewardedVideoAdClicked(unitId: String)
    fun onRewardedVideoAdClosed(unitId: String)
    fun onRewardedVideoAdLoadFailed(unitId: String, error: IronSourceError?)
    fun onRewardedVideoAdLoadSuccess(unitId: String)
    fun onRewardedVideoAdOpened(unitId: String)
    fun onRewardedVideoAdRewarded(unitId: String)
    fun onRewardedVideoAdShowFailed(unitId: String, error: IronSourceError?)
}
