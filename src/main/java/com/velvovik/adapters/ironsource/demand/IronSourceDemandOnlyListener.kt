/*
 * Keeps a process-wide registry of demand-only interstitial and rewarded ads, keyed by unit id,
 * and acts as the single IronSource listener for both formats. loadAd registers an ad and starts
 * the SDK load. Each callback looks up the ad by the unit id it carries and forwards the event to
 * the load request or the show listener. An entry stays from load until close, load failure, show
 * failure or the ad's destroy, so a unit id holds at most one ad at a time.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.mediation.core.FullscreenAdRequest
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import errors.AdError2
import mappers.mapIronSourceError
import java.util.concurrent.ConcurrentHashMap

internal object IronSourceDemandOnlyListener: ISDemandOnlyInterstitialListener,
    ISDemandOnlyRewardedVideoListener {

    val instances = ConcurrentHashMap<String, IronSourceDemandOnlyAd>()

    fun loadAd(request: FullscreenAdRequest): IronSourceDemandOnlyAd? {
        val unitId = request.unitId
        // A second load for a unit id still in the map fails at once, and the first ad stays
        // registered.
        if (instances.containsKey(unitId)) {
            request.onLoadFailed(AdError2("The instance ID is already used"))
            return null
        }
        // With no current activity, nothing is registered and null is returned.
        val activity = request.currentActivity() ?: return null
        val ad = IronSourceDemandOnlyAd(request)
        // Registered before the load call, so any callback for this unit finds the ad.
        instances[request.unitId] = ad
        ad.unitId = unitId
        if (ad.isRewarded) {
            IronSource.setISDemandOnlyRewardedVideoListener(this)
            IronSource.loadISDemandOnlyRewardedVideo(activity, unitId)
        } else {
            IronSource.setISDemandOnlyInterstitialListener(this)
            IronSource.loadISDemandOnlyInterstitial(activity, unitId)
        }
        return ad
    }

    override fun onInterstitialAdClicked(unitId: String) {
        instances[unitId]?.let {
            it.listener?.onClicked(it)
        }
    }

    override fun onInterstitialAdClosed(unitId: String) {
        // Removing on close frees the unit id for a new load.
        instances.remove(unitId)?.let {
            it.listener?.onDismissed(it)
        }
    }

    override fun onInterstitialAdLoadFailed(unitId: String, error: IronSourceError?) {
        // Callbacks for unit ids that are not in the map are ignored.
        val ad = instances.remove(unitId) ?: return
        val request = ad.request
        if (request != null) {
            request.onLoadFailed(if (error != null) mapIronSourceError(error) else AdError2.UNKNOWN)
            ad.request = null
        }
    }

    override fun onInterstitialAdOpened(unitId: String) {
        instances[unitId]?.let {
            it.listener?.onShown(it)
            it.listener?.onAdImpression(it)
        }
    }

    override fun onInterstitialAdReady(unitId: String) {
        // The entry is kept here because the show callbacks still need it.
        val ad = instances[unitId] ?: return
        val request = ad.request
        if (request != null) {
            request.onLoaded(ad)
            ad.request = null
        }
    }

    override fun onInterstitialAdShowFailed(unitId: String, error: IronSourceError?) {
        instances.remove(unitId)?.let {
            // A null error maps to NOT_READY here, while load failures map to UNKNOWN.
            it.listener?.onShowFailed(it, if (error != null) mapIronSourceError(error) else AdError2.NOT_READY)
        }
    }

    /**
     * The rewarded callbacks reuse the interstitial handlers, since both formats share one map
     * keyed by unit id.
     */
    override fun onRewardedVideoAdClicked(unitId: String) {
        onInterstitialAdClicked(unitId)
    }

    override fun onRewardedVideoAdClosed(unitId: String) {
        onInterstitialAdClosed(unitId)
    }

    override fun onRewardedVideoAdLoadFailed(unitId: String, error: IronSourceError?) {
        onInterstitialAdLoadFailed(unitId, error)
    }

    override fun onRewardedVideoAdLoadSuccess(unitId: String) {
        onInterstitialAdReady(unitId)
    }

    override fun onRewardedVideoAdOpened(unitId: String) {
        onInterstitialAdOpened(unitId)
    }

    override fun onRewardedVideoAdRewarded(unitId: String) {
        instances[unitId]?.let {
            it.listener?.onRewarded(it)
        }
    }

    override fun onRewardedVideoAdShowFailed(unitId: String, error: IronSourceError?) {
        onInterstitialAdShowFailed(unitId, error)
    }

}
