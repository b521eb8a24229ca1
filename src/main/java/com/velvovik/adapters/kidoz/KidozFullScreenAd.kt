/*
 * Adapts Kidoz interstitial and rewarded ads to the LoadedAd contract with one class that
 * implements both callback interfaces. A load callback stores the Kidoz ad and reports this
 * adapter to the pending request, which is then cleared. Show, impression, close and reward
 * callbacks are relayed to the base listener. showScreen plays the stored ad only if it reports
 * loaded, and destroy drops the reference.
 */
package com.velvovik.adapters.kidoz

import adshelper.mapKidozError
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.BaseRequestAd
import com.velvovik.mediation.core.LoadedAd
import com.kpadplayer.sdk.ads.fullscreen.KPFullScreenAd
import errors.AdError2
import net.kidoz.ads.fullscreen.interstial.KidozInterstitialAd
import net.kidoz.ads.fullscreen.interstial.KidozInterstitialAdCallback
import net.kidoz.ads.fullscreen.rewarded.KidozRewardedAd
import net.kidoz.ads.fullscreen.rewarded.KidozRewardedAdCallback
import net.kidoz.sdk.KidozError

internal class KidozFullScreenAd(request: FullscreenAdRequest) : BaseRequestAd(), LoadedAd,
    KidozInterstitialAdCallback, KidozRewardedAdCallback {

    /**
     * Held until the first load outcome and then nulled, so a second load or failure callback
     * reports nothing.
     */
    private var request: FullscreenAdRequest? = request

    /**
     * Holds either Kidoz ad type through the shared KPFullScreenAd type. It is null until a load
     * callback arrives and again after destroy.
     */
    private var fullScreenAd: KPFullScreenAd? = null

    /**
     * Also counts as expired when no ad is stored or the stored ad no longer reports loaded, so a
     * never-loaded or destroyed ad is always expired.
     */
    override fun isExpired(): Boolean
        = super.isExpired() || fullScreenAd?.isLoaded() != true

    override fun showScreen(adListener: AdListener2) {
        val loadedAd = fullScreenAd
        // A local copy lets the null check, the loaded check and show all use the same instance.
        if (loadedAd != null && loadedAd.isLoaded()) {
            loadedAd.show()
        } else adListener.onAdShowFailed(this, AdError2.NOT_READY)
    }

    override fun destroy() {
        super.destroy()
        fullScreenAd = null
    }

    // KidozInterstitialAdCallback

    override fun onAdLoaded(ad: KidozInterstitialAd) {
        fullScreenAd = ad
        request?.onAdLoaded(this)
        request = null
    }

    /**
     * This override takes no ad argument and is the only load-failure handler in the class.
     */
    override fun onAdFailedToLoad(error: KidozError) {
        request?.onAdLoadFailed(mapKidozError(error))
        request = null
    }

    override fun onAdFailedToShow(ad: KidozInterstitialAd, error: KidozError) {
        listener?.onAdShowFailed(this, mapKidozError(error))
    }

    override fun onAdShown(ad: KidozInterstitialAd) {
        listener?.onAdShown(this)
    }

    override fun onAdImpression(ad: KidozInterstitialAd) {
        listener?.onAdImpression(this)
    }

    override fun onAdClosed(ad: KidozInterstitialAd) {
        listener?.onAdClosed(this)
    }

    // KidozRewardedAdCallback

    override fun onAdLoaded(ad: KidozRewardedAd) {
        // A rewarded load takes the same path as an interstitial load and overwrites whichever ad
        // was stored before.
        fullScreenAd = ad
        request?.onAdLoaded(this)
        request = null
    }

    override fun onAdFailedToShow(ad: KidozRewardedAd, error: KidozError) {
        listener?.onAdShowFailed(this, mapKidozError(error))
    }

    override fun onRewardReceived(ad: KidozRewardedAd) {
        listener?.onRewardEarned(this)
    }

    override fun onAdShown(ad: KidozRewardedAd) {
        listener?.onAdShown(this)
    }

    override fun onAdImpression(ad: KidozRewardedAd) {
        listener?.onAdImpression(this)
    }

    override fun onAdClosed(ad: KidozRewardedAd) {
        listener?.onAdClosed(this)
    }
}
