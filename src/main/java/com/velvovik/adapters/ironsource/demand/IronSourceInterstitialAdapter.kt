/*
 * Adapts one interstitial from the IronSource interstitial loader to the mediation core. The
 * loader callbacks store the ad and pass this adapter to the pending request once. showScreen
 * checks that the ad is ready, attaches this adapter as its listener and shows it on the
 * listener's activity. The ad's events are then forwarded to the core listener, and destroy
 * detaches the listener and drops the ad.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAdBase
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.interstitial.InterstitialAd
import com.unity3d.ironsourceads.interstitial.InterstitialAdListener
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoaderListener
import errors.AdError2
import mappers.mapIronSourceError

internal class IronSourceInterstitialAdapter: MediationAdBase(), LoadedAd, ExtendedAd,
    InterstitialAdLoaderListener, InterstitialAdListener {

    var loadCallback: InterstitialAdRequest? = null
    var interstitialAd: InterstitialAd? = null

    override fun destroy() {
        super.destroy()

        val ad = interstitialAd ?: return
        interstitialAd = null
        ad.setListener(null)
        // The repeated call only reruns the base cleanup, the ad reference is already cleared
        destroy()
    }

    override fun onInterstitialAdClicked(interstitialAd: InterstitialAd) {
        listener?.onClicked(this)
    }

    override fun onInterstitialAdDismissed(interstitialAd: InterstitialAd) {
        listener?.onDismissed(this)
    }

    override fun onInterstitialAdFailedToShow(interstitialAd: InterstitialAd, error: IronSourceError) {
        listener?.onShowFailed(this, mapIronSourceError(error))
    }

    override fun onInterstitialAdLoadFailed(error: IronSourceError) {
        loadCallback?.onLoadFailed(mapIronSourceError(error))
        // Cleared after reporting, so the request gets only one load result.
        loadCallback = null
    }

    override fun onInterstitialAdLoaded(interstitialAd: InterstitialAd) {
        this.interstitialAd = interstitialAd
        creativeId = interstitialAd.adInfo.adId

        loadCallback?.onLoaded(this)
        loadCallback = null
    }

    override fun onInterstitialAdShown(interstitialAd: InterstitialAd) {
        listener?.onShown(this)
        listener?.onAdImpression(this)
    }

    override fun showScreen(listener: AdListener2) {
        val ad = interstitialAd
        // A missing ad and one the SDK no longer reports as ready both fail with NOT_READY.
        if (ad == null || !ad.isReadyToShow) {
            listener.onShowFailed(this, AdError2.NOT_READY)
            return
        }

        // If no activity is found, the method returns without reporting a show failure or a show
        // start.
        val activity = listener.findActivity(this) ?: return
        // The listener is attached just before showing, so the shown, clicked, dismissed and
        // show-failure events come back to this adapter.
        ad.setListener(this)
        ad.show(activity)
        // onShowStarted follows the show call; onShown arrives later through
        // onInterstitialAdShown.
        listener.onShowStarted(this)
    }
}
