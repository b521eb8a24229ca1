/*
 * Adapts one rewarded ad from the IronSource rewarded loader to the mediation core. The loader
 * callbacks store the ad and pass this adapter to the pending request once. showScreen checks that
 * the ad is ready, attaches this adapter as its listener and shows it on the listener's activity.
 * The ad's events, including the earned reward, are forwarded to the core listener, and destroy
 * detaches the listener and drops the ad.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAdBase
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.rewarded.RewardedAd
import com.unity3d.ironsourceads.rewarded.RewardedAdListener
import com.unity3d.ironsourceads.rewarded.RewardedAdLoaderListener
import errors.AdError2
import mappers.mapIronSourceError

internal class IronSourceRewardedAdapter: MediationAdBase(), LoadedAd, ExtendedAd,
    RewardedAdLoaderListener, RewardedAdListener {

    var loadCallback: RewardedAdRequest? = null
    var rewardedAd: RewardedAd? = null

    override fun destroy() {
        super.destroy()

        val ad = rewardedAd ?: return
        rewardedAd = null
        ad.setListener(null)
        // The repeated call only reruns the base cleanup, the ad reference is already cleared
        destroy()
    }

    /**
     * The ad counts as expired when the base check says so, when nothing is loaded, or when the
     * SDK no longer reports it ready; the comparison with true covers the null case.
     */
    override fun isExpired() = super.isExpired() || rewardedAd?.isReadyToShow != true

    override fun onRewardedAdClicked(rewardedAd: RewardedAd) {
        listener?.onClicked(this)
    }

    override fun onRewardedAdDismissed(rewardedAd: RewardedAd) {
        listener?.onDismissed(this)
    }

    override fun onRewardedAdFailedToShow(rewardedAd: RewardedAd, error: IronSourceError) {
        listener?.onShowFailed(this, mapIronSourceError(error))
    }

    override fun onRewardedAdLoadFailed(error: IronSourceError) {
        loadCallback?.onLoadFailed(mapIronSourceError(error))
        // Cleared after reporting, so the request gets only one load result.
        loadCallback = null
    }

    override fun onRewardedAdLoaded(rewardedAd: RewardedAd) {
        this.rewardedAd = rewardedAd
        creativeId = rewardedAd.adInfo.adId

        loadCallback?.onLoaded(this)
        loadCallback = null
    }

    override fun onRewardedAdShown(rewardedAd: RewardedAd) {
        listener?.onShown(this)
        listener?.onAdImpression(this)
    }

    override fun onUserEarnedReward(rewardedAd: RewardedAd) {
        listener?.onRewarded(this)
    }

    override fun showScreen(listener: AdListener2) {
        val ad = rewardedAd
        // A missing ad and one that is no longer ready both fail with NOT_READY.
        if (ad == null || !ad.isReadyToShow) {
            listener.onShowFailed(this, AdError2.NOT_READY)
            return
        }

        // If no activity is found, the method returns without calling the listener.
        val activity = listener.findActivity(this) ?: return
        // The listener is attached just before showing, so the reward and lifecycle events come
        // back to this adapter.
        ad.setListener(this)
        ad.show(activity)
        listener.onShowStarted(this)
    }
}
