/*
 * Shows a loaded Pangle app-open ad and relays its interaction events to the mediation listener.
 * showScreen registers this object for interactions before showing the ad on the current activity.
 * That activity comes from the listener's context service, which is cast to ContextService.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.velvovik.internal.services.ContextService
import com.velvovik.mediation.api.AdListener2 as AdEventListener
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.LoadedAd

internal class PangleAppOpenAd(
    private val appOpenAd: PAGAppOpenAd
) : BaseMediationAd(), LoadedAd, PAGAppOpenAdInteractionListener {

    override fun showScreen(listener: AdEventListener) {
        appOpenAd.setAdInteractionListener(this)
        appOpenAd.show((listener.contextService as ContextService).currentActivity())
    }

    override fun onAdShowed() {
        // A single show is reported both as shown and as an impression.
        listener?.onAdShowed(this)
        listener?.onAdImpression(this)
    }

    override fun onAdDismissed() {
        listener?.onAdClosed(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }
}
