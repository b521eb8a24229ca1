/*
 * Holds a received bid ad until showScreen, then shows it once in an AppLovin interstitial dialog.
 * Subclasses override show to present the ad another way.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.LoadedAd
import admodel.AdError2

/**
 * Interstitial and app-open ads from an AppLovin bid. Shown and closed come from the SDK's display
 * callbacks.
 */
internal open class AppLovinDemandFullscreenAdapter : AppLovinDemandAdapter(), LoadedAd {

    override fun adReceived(ad: AppLovinAd) {
        val request = request ?: return
        this.request = null
        this.ad = ad
        request.asFullscreenRequest().onLoaded(this)
    }

    override fun showScreen(listener: AdListener2) {
        val ad = ad
        if (ad == null) {
            listener.onAdError(this, AdError2.NOT_LOADED)
            return
        }
        // Cleared before showing, so the ad is shown only once; a second call reports NOT_LOADED.
        this.ad = null
        show(ad, listener)
    }

    open fun show(ad: AppLovinAd, listener: AdListener2) {
        val activity = listener.getActivity(this)
        // Falls back to the SDK context when the listener supplies no activity.
        val dialog = AppLovinInterstitialAd.create(sdk, activity ?: sdk.context)
        dialog.setAdDisplayListener(this)
        dialog.setAdClickListener(this)
        dialog.showAndRender(ad)
    }
}
