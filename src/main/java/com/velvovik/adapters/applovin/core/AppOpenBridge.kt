/*
 * Forwards core ad events to a MaxAppOpenAdapterListener and passes a creative-id bundle on load
 * and display. destroy releases the ad through BaseBridge and then drops the listener.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAppOpenAdapterListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat

internal class AppOpenBridge(format: AdFormat, priceFloor: Double) : BaseBridge(format, priceFloor) {

    var appOpenListener: MaxAppOpenAdapterListener? = null

    final override fun onAdClicked(ad: MediationAd) {
        appOpenListener?.onAppOpenAdClicked()
    }

    final override fun destroy() {
        super.destroy()
        appOpenListener = null
    }

    final override fun onAdLoadFailed(error: MaxAdapterError) {
        appOpenListener?.onAppOpenAdLoadFailed(error)
    }

    final override fun onAdShown(ad: MediationAd) {
        appOpenListener?.onAppOpenAdDisplayed(getCreativeBundle(ad))
    }

    final override fun onAdDisplayFailed(error: MaxAdapterError) {
        appOpenListener?.onAppOpenAdDisplayFailed(error, null)
    }

    final override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        super.onAdLoaded(request, ad)
        // The base call stores the ad and subscribes to it first, so a show started from inside
        // this callback already finds the ad.
        appOpenListener?.onAppOpenAdLoaded(getCreativeBundle(ad))
    }

    final override fun onAdHidden(ad: MediationAd) {
        appOpenListener?.onAppOpenAdHidden()
    }
}
