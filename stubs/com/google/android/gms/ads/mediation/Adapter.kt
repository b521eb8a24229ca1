// Stand-in for the Google Mobile Ads mediation adapter API (com.google.android.gms.ads.mediation):
// the types a custom network adapter (CASBridge) and its ads implement. Called members only.
package com.google.android.gms.ads.mediation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.nativead.NativeAdOptions

abstract class Adapter {
    abstract fun getSDKVersionInfo(): VersionInfo
    abstract fun getVersionInfo(): VersionInfo
    abstract fun initialize(context: Context, callback: InitializationCompleteCallback, configurations: List<MediationConfiguration>)
    /**
     * All load methods are abstract here, whereas Google's Adapter gives each a default that fails
     * the load as unsupported, so every implementer must override each one.
     */
    abstract fun loadAppOpenAd(config: MediationAppOpenAdConfiguration, callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>)
    abstract fun loadBannerAd(config: MediationBannerAdConfiguration, callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>)
    abstract fun loadInterstitialAd(config: MediationInterstitialAdConfiguration, callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>)
    abstract fun loadRewardedAd(config: MediationRewardedAdConfiguration, callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>)
    abstract fun loadNativeAdMapper(config: MediationNativeAdConfiguration, callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>)
}

/**
 * Google's callback also has onInitializationFailed with an error message; this stub has only the
 * success report.
 */
interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
}

class MediationConfiguration(val serverParameters: Bundle)

open class MediationAdConfiguration(val mediationExtras: Bundle, val serverParameters: Bundle)

class MediationAppOpenAdConfiguration(mediationExtras: Bundle, serverParameters: Bundle) : MediationAdConfiguration(mediationExtras, serverParameters)
class MediationBannerAdConfiguration(mediationExtras: Bundle, serverParameters: Bundle) : MediationAdConfiguration(mediationExtras, serverParameters)
class MediationInterstitialAdConfiguration(mediationExtras: Bundle, serverParameters: Bundle) : MediationAdConfiguration(mediationExtras, serverParameters)
class MediationRewardedAdConfiguration(mediationExtras: Bundle, serverParameters: Bundle) : MediationAdConfiguration(mediationExtras, serverParameters)
class MediationNativeAdConfiguration(
    mediationExtras: Bundle, serverParameters: Bundle, val nativeAdOptions: NativeAdOptions
) : MediationAdConfiguration(mediationExtras, serverParameters)

interface MediationAdLoadCallback<A, C> {
    fun onSuccess(ad: A): C
    fun onFailure(error: AdError)
}

interface MediationAdCallback {
    fun onAdFailedToShow(error: AdError)
    fun reportAdClicked()
    fun reportAdImpression()
    fun onAdOpened()
    fun onAdClosed()
}

interface MediationAppOpenAdCallback : MediationAdCallback
interface MediationBannerAdCallback : MediationAdCallback
interface MediationInterstitialAdCallback : MediationAdCallback
interface MediationNativeAdCallback : MediationAdCallback
interface MediationRewardedAdCallback : MediationAdCallback {
    fun onUserEarnedReward()
}

interface MediationBannerAd {
    fun getView(): View
}

interface MediationInterstitialAd {
    fun showAd(context: Context)
}

interface MediationRewardedAd {
    fun showAd(context: Context)
}

interface MediationAppOpenAd {
    fun showAd(context: Context)
}
