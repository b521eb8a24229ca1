/*
 * Forwards core ad events for view formats to a MaxAdViewAdapterListener and drops them while no
 * listener is set. A load is recorded through BaseBridge and then handed, with the request's
 * banner info, to a BannerLoadedTask run on AdExecutor.
 */
package com.velvovik.adapters.applovin.core

import com.applovin.impl.BannerLoadedTask
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor

internal class AdViewBridge(format: AdFormat, priceFloor: Double) : BaseBridge(format, priceFloor) {

    var adViewListener: MaxAdViewAdapterListener? = null

    final override fun onAdClicked(ad: MediationAd) {
        adViewListener?.onAdViewAdClicked()
    }

    final override fun onAdLoadFailed(error: MaxAdapterError) {
        adViewListener?.onAdViewAdLoadFailed(error)
    }

    final override fun onAdShown(ad: MediationAd) {
        adViewListener?.onAdViewAdDisplayed()
    }

    final override fun onAdDisplayFailed(error: MaxAdapterError) {
        adViewListener?.onAdViewAdDisplayFailed(error, null)
    }

    final override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        // Returning before super.onAdLoaded means that without a listener the ad is neither stored
        // nor subscribed to.
        val listener = adViewListener ?: return
        val requestInfo = request.asBannerRequest()

        super.onAdLoaded(request, ad)

        AdExecutor.execute(
            BannerLoadedTask(ad, requestInfo, this, listener, 1)
        )
    }
}
