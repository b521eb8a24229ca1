/*
 * Represents one demand-only interstitial or rewarded ad that IronSourceDemandOnlyListener loads
 * and tracks by unit id. Showing goes through the IronSource static API, and the shared listener
 * object receives the show callbacks.
 */
package com.velvovik.adapters.ironsource.demand

import com.velvovik.internal.services.ContextService as ActivityService
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.DemandAdBase
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.sdk.AdFormat
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import errors.AdError2

internal class IronSourceDemandOnlyAd(request: FullscreenAdRequest)
    : DemandAdBase(), LoadedAd {

    val isRewarded = request.format == AdFormat.REWARDED
    var request: FullscreenAdRequest? = request

    override fun destroy() {
        super.destroy()
        // The two-argument remove drops the entry only while it still maps to this instance, so a
        // newer ad registered under the same unit id stays in place.
        IronSourceDemandOnlyListener.instances.remove(unitId, this)
    }

    override fun showScreen(listener: AdListener2) {
        // The listener's context service must be a ContextService; any other type makes the cast
        // throw.
        val activity = (listener.contextService as ActivityService).activity
        if (activity != null) {
            ContextProvider.getInstance().updateActivity(activity)
        }
        if (isRewarded) {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(unitId)) {
                // The shared listener is set again right before showing, so this unit's show
                // callbacks reach the registry-based dispatcher.
                IronSource.setISDemandOnlyRewardedVideoListener(IronSourceDemandOnlyListener)
                IronSource.showISDemandOnlyRewardedVideo(unitId)
                return
            }
        } else {
            if (IronSource.isISDemandOnlyInterstitialReady(unitId)) {
                IronSource.setISDemandOnlyInterstitialListener(IronSourceDemandOnlyListener)
                IronSource.showISDemandOnlyInterstitial(unitId)
                return
            }
        }
        // Reached when the SDK reports this unit as not ready for its format.
        listener.onShowFailed(this, AdError2.NOT_READY)
    }
}
