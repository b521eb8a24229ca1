/*
 * Forwards the bridge's interstitial events to a MAX interstitial adapter listener. Creative
 * bundles are passed on load and display, a null bundle on display failure, and generic ad events
 * are ignored.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat

internal class CoreInterstitialAdapter(format: AdFormat, floor: Double) :
    BaseBridge(format, floor) {

        var listener: MaxInterstitialAdapterListener? = null

        override fun onAdClicked(ad: MediationAd) {
            listener?.onInterstitialAdClicked()
        }

        override fun onAdEvent(ad: MediationAd) {}

        /**
         * The listener is dropped after the base cleanup so no MAX callbacks follow destroy.
         */
        override fun destroy() {
            super.destroy()
            listener = null
        }

        override fun onAdLoadFailed(error: MaxAdapterError) {
            listener?.onInterstitialAdLoadFailed(error)
        }

        override fun onAdShown(ad: MediationAd) {
            listener?.onInterstitialAdDisplayed(getCreativeBundle(ad))
        }

        override fun onAdDisplayFailed(error: MaxAdapterError) {
            listener?.onInterstitialAdDisplayFailed(error, null)
        }

        /**
         * The base load handling runs before MAX is told that the ad has loaded.
         */
        override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
            super.onAdLoaded(request, ad)
            listener?.onInterstitialAdLoaded(getCreativeBundle(ad))
        }

        override fun onAdHidden(ad: MediationAd) {
            listener?.onInterstitialAdHidden()
        }
    }
