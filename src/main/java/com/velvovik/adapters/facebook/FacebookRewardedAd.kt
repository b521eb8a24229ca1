/*
 * Adapts the network's rewarded video to the mediation LoadedAd contract. Loading starts in the
 * constructor with the request's bid. The request hears at most one loaded or failed result before
 * being dropped. Showing refuses an ad the SDK has invalidated. Clicks, impressions, reward and
 * close events are forwarded to the inherited listener.
 */
package com.velvovik.adapters.facebook

import ads.AdError2
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseAd
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

internal class FacebookRewardedAd(request: RewardedAdRequest) : BaseAd(),
    RewardedVideoAdListener, LoadedAd, ExtendedAd {

    private val rewardedVideoAd = RewardedVideoAd(request.context, request.unitId)
    /**
     * Cleared after the first load outcome, so the request is notified at most once.
     */
    private var loadCallback: FullscreenAdRequest? = request

    init {
        rewardedVideoAd.applyMetaWatermark(request)
        rewardedVideoAd.loadAd(
            rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.bidResponse)
                .build()
        )
    }

    override fun showScreen(listener: AdListener2) {
        // An invalidated ad is reported as AD_EXPIRED to the listener passed in, without calling
        // show.
        if (rewardedVideoAd.isAdInvalidated) {
            listener.onAdFailedToShow(this, AdError2.AD_EXPIRED)
        } else {
            rewardedVideoAd.show()
        }
    }

    override fun destroy() {
        super.destroy()
        rewardedVideoAd.destroy()
    }

    override fun onAdLoaded(ad: Ad?) {
        loadCallback?.onLoaded(this)
        loadCallback = null
    }

    override fun onAdClicked(ad: Ad?) {
        listener?.onAdClicked(this)
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener?.onAdImpression(this)
    }

    override fun onRewardedVideoCompleted() {
        // The reward is granted only when the video completes; closing alone reports just a
        // dismissal.
        listener?.onUserEarnedReward(this)
    }

    override fun onRewardedVideoClosed() {
        listener?.onDismissed(this)
    }

    override fun onError(ad: Ad, error: AdError) {
        loadCallback?.onLoadFailed(error.toMediationError())
        // Errors reach the request only before a load result has been delivered.
        loadCallback = null
    }
}
