// Stand-in for the AppLovin MAX custom-network listeners (com.applovin.mediation.adapter.listeners):
// the callbacks the bridges call (and onAdViewAdLoaded, the banner's loaded callback).
package com.applovin.mediation.adapter.listeners

import android.os.Bundle
import android.view.View
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.MaxAdapterError

/**
 * Load, display and click callbacks for each ad format; the full-screen formats add a hidden
 * callback and rewarded adds onUserRewarded, while this banner listener lacks the SDK's expanded,
 * collapsed and hidden callbacks.
 */
interface MaxAdViewAdapterListener {
    fun onAdViewAdLoaded(view: View, extraInfo: Bundle?)
    fun onAdViewAdLoadFailed(error: MaxAdapterError)
    fun onAdViewAdDisplayed()
    fun onAdViewAdDisplayFailed(error: MaxAdapterError, extraInfo: Bundle?)
    fun onAdViewAdClicked()
}

interface MaxAppOpenAdapterListener {
    fun onAppOpenAdLoaded(extraInfo: Bundle?)
    fun onAppOpenAdLoadFailed(error: MaxAdapterError)
    fun onAppOpenAdDisplayed(extraInfo: Bundle?)
    fun onAppOpenAdDisplayFailed(error: MaxAdapterError, extraInfo: Bundle?)
    fun onAppOpenAdClicked()
    fun onAppOpenAdHidden()
}

interface MaxInterstitialAdapterListener {
    fun onInterstitialAdLoaded(extraInfo: Bundle?)
    fun onInterstitialAdLoadFailed(error: MaxAdapterError)
    fun onInterstitialAdDisplayed(extraInfo: Bundle?)
    fun onInterstitialAdDisplayFailed(error: MaxAdapterError, extraInfo: Bundle?)
    fun onInterstitialAdClicked()
    fun onInterstitialAdHidden()
}

interface MaxRewardedAdapterListener {
    fun onRewardedAdLoaded(extraInfo: Bundle?)
    fun onRewardedAdLoadFailed(error: MaxAdapterError)
    fun onRewardedAdDisplayed(extraInfo: Bundle?)
    fun onRewardedAdDisplayFailed(error: MaxAdapterError, extraInfo: Bundle?)
    fun onRewardedAdClicked()
    fun onUserRewarded(reward: MaxReward)
    fun onRewardedAdHidden()
}
