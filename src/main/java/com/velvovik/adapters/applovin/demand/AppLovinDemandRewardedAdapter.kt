/*
 * Shows a received bid ad as an incentivized interstitial and turns the SDK's reward verification
 * into onRewarded.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.velvovik.mediation.api.AdListener2

/**
 * Rewarded ads from an AppLovin bid: the verified reward is reported before the ad closes.
 */
internal class AppLovinDemandRewardedAdapter : AppLovinDemandFullscreenAdapter(), AppLovinAdRewardListener {

    override fun show(ad: AppLovinAd, listener: AdListener2) {
        val activity = listener.getActivity(this)
        val context = activity ?: sdk.context
        // This object is passed in every listener slot, and the SDK context stands in when there
        // is no activity.
        AppLovinIncentivizedInterstitial.create(sdk, context).show(ad, context, this, this, this)
    }

    override fun userRewardVerified(ad: AppLovinAd, response: Map<String, String>) {
        listener?.onRewarded(this)
    }
}
