/*
 * Gives the three Google full-screen formats one show path. showScreen builds a
 * FullScreenAdListener for the content and its bridged ad. Each subclass attaches that listener as
 * both the content callback and the paid-event listener, then shows the ad. When the subclass
 * holds no ad, the listener is told the show failed with NOT_READY.
 */
package com.velvovik.adapters.google

import android.app.Activity
import com.velvovik.adapters.google.wrapper.MediationBridge as AdWrapper
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.LoadedAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.AdError2

/**
 * A loaded Google full-screen ad. Its events reach the listener through a FullScreenAdListener;
 * loadedInfo is the bridged ad whose revenue it reports, when the load came through a Core bridge.
 */
abstract class FullScreenAdContent : BaseMediationAd(), LoadedAd {

    @JvmField
    var loadedInfo: AdWrapper? = null

    /** Shows the ad; false when there is none. */
    abstract fun show(activity: Activity, callback: FullScreenAdListener): Boolean

    override fun showScreen(listener: AdListener2) {
        // Without an activity the call returns without showing the ad or reporting anything.
        val activity = listener.getActivity(this) ?: return
        // A new FullScreenAdListener is built for every show attempt.
        if (!show(activity, FullScreenAdListener(this, loadedInfo))) {
            listener.onAdFailedToShow(this, AdError2.NOT_READY)
        }
    }
}

class AppOpenAdContent : FullScreenAdContent() {
    @JvmField
    var ad: AppOpenAd? = null

    override fun show(activity: Activity, callback: FullScreenAdListener): Boolean {
        val ad = ad ?: return false
        // The callbacks are attached before show, so events from the start of the show reach them.
        ad.fullScreenContentCallback = callback
        ad.onPaidEventListener = callback
        ad.show(activity)
        return true
    }
}

class InterstitialAdContent : FullScreenAdContent() {
    @JvmField
    var ad: InterstitialAd? = null

    override fun show(activity: Activity, callback: FullScreenAdListener): Boolean {
        val ad = ad ?: return false
        ad.fullScreenContentCallback = callback
        ad.onPaidEventListener = callback
        ad.show(activity)
        return true
    }
}

class RewardedAdContent : FullScreenAdContent() {
    @JvmField
    var ad: RewardedAd? = null

    override fun show(activity: Activity, callback: FullScreenAdListener): Boolean {
        val ad = ad ?: return false
        ad.fullScreenContentCallback = callback
        ad.onPaidEventListener = callback
        // The same listener also serves as the reward callback passed to show.
        ad.show(activity, callback)
        return true
    }
}
