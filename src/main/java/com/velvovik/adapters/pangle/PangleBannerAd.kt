/*
 * Supplies a Pangle banner view to the mediation layer and relays its events. createView registers
 * this object for interactions, gives the SDK view wrap-sized layout params from the request, and
 * returns it. destroy releases the base ad first and then the Pangle banner.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.velvovik.mediation.api.AdListener2 as AdEventListener
import com.velvovik.mediation.core.BannerViewRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationViewAd

internal class PangleBannerAd(
    private val bannerAd: PAGBannerAd
) : BaseMediationAd(), MediationViewAd, PAGBannerAdInteractionListener {

    override fun createView(request: BannerViewRequest, listener: AdEventListener): View {
        bannerAd.setAdInteractionListener(this)

        val pangleBannerView: View = bannerAd.bannerView
        pangleBannerView.layoutParams = request.createWrapLayoutParams()

        return pangleBannerView
    }

    override fun onAdShowed() {
        // Each show is reported both as shown and as an impression.
        listener?.onAdShowed(this)
        listener?.onAdImpression(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    /**
     * Dismissal is not passed on to the listener.
     */
    override fun onAdDismissed() {
    }

    override fun destroy() {
        super.destroy()
        bannerAd.destroy()
    }
}
