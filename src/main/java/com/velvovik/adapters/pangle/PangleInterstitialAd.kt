/*
 * Shows a loaded Pangle interstitial and relays its interaction events to the mediation listener.
 * showScreen registers this object as the interaction listener first, then shows the ad on the
 * current activity from the listener's context service.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.velvovik.internal.services.ContextService
import com.velvovik.mediation.api.AdListener2 as AdEventListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.LoadedAd

internal class PangleInterstitialAd(
    private val interstitialAd: PAGInterstitialAd
) : BaseMediationAd(), LoadedAd, PAGInterstitialAdInteractionListener {

    override fun showScreen(listener: AdEventListener) {
        interstitialAd.setAdInteractionListener(this)
        interstitialAd.show((listener.contextService as ContextService).currentActivity())
    }

    override fun onAdShowed() {
        // A single show is reported both as shown and as an impression.
        listener?.onAdShowed(this)
        listener?.onAdImpression(this)
    }

    override fun onAdDismissed() {
        // Dismissal of the full-screen ad is reported as closed.
        listener?.onAdClosed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }
}
