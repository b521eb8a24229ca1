/*
 * Loads and shows a LevelPlay rewarded ad for a fullscreen mediation request. It follows the same
 * flow as the interstitial adapter and also forwards rewards. Construction registers the request
 * with IronSourceAdapters, builds the ad with a bid floor when the request price is positive, sets
 * this object as listener and starts loading. The first load callback settles the pending request
 * and clears it. The stored core ad and latest auction id go with each impression report. Showing
 * requires an Activity and registers for impression data only at that point.
 */
package com.velvovik.adapters.ironsource

import app.adshelper.AdHelper
import com.velvovik.adapters.ironsource.core.IronSourceAdapters
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

internal class IronSourceRewardedAdapter(
    request: FullscreenAdRequest
) : MediationAdBase(), ExtendedAd, LoadedAd, LevelPlayRewardedAdListener, LevelPlayImpressionDataListener {

    private var request: FullscreenAdRequest? = request
    /**
     * Empty until a load or ad-info callback supplies the auction id that is sent with impression
     * data.
     */
    private var auctionId: String = ""

    var ad: MediationAd? = null

    private val rewardedAd: LevelPlayRewardedAd
    init {
        IronSourceAdapters.createAdapter(request)
        // For example, costPerMille 2.0 sets a bid floor of 2.0; a price of zero or less loads
        // with no floor.
        rewardedAd = if (request.costPerMille > 0.0) {
            LevelPlayRewardedAd(
                request.unitId,
                LevelPlayRewardedAd.Config.Builder().setBidFloor(request.costPerMille).build()
            )
        } else {
            LevelPlayRewardedAd(request.unitId)
        }
        rewardedAd.setListener(this)
        rewardedAd.loadAd()
    }

    /**
     * Removes the impression listener that showScreen registered.
     */
    override fun destroy() {
        super.destroy()
        LevelPlay.removeImpressionDataListener(this)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        val request = request ?: return
        this.request = null

        ad = IronSourceAdapters.applyCoreAd(this, request, adInfo)

        request.onLoaded(this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        // Only while a request is pending: removes the adapter stored under this unit id and
        // reports a loss of 0.0 with reason 33, then reports the failure and drops the request.
        request?.let { IronSourceAdapters.adapters.remove(it.unitId)?.onCoreLoss(0.0, 33) }
        request?.fail(AdHelper.mapAdError(error))
        request = null
    }

    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        AdHelper.onAdInfoLoaded(this, adInfo, ad)
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        listener?.onAdDisplayFailed(this, AdHelper.mapAdError(error))
    }

    /**
     * Each LevelPlay reward is forwarded as onRewarded; the contents of the reward are not passed
     * on.
     */
    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        listener?.onRewarded(this)
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        listener?.onAdClicked(this)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        listener?.onAdClosed(this)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        AdHelper.onImpressionData(this, impressionData, auctionId, ad)
    }

    /**
     * When the listener gives no Activity, this returns without showing anything or reporting
     * anything.
     */
    override fun showScreen(listener: AdListener2) {
        (listener.getActivity(this) ?: return).apply {
            LevelPlay.addImpressionDataListener(this@IronSourceRewardedAdapter)
            // Display is reported before showAd, since the LevelPlay onAdDisplayed callback is
            // empty.
            listener.onAdDisplayed(this@IronSourceRewardedAdapter)
            // Any Throwable from getPlacement falls back to a null placement.
            val placement = try {
                listener.getPlacement()
            } catch (e: Throwable) {
                null
            }
            rewardedAd.showAd(this, placement)
        }
    }
}
