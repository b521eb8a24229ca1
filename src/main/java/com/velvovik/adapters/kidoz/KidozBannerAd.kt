/*
 * Wraps a Kidoz banner view as a mediation view ad. Load success, load failure and show failure
 * are reported to the pending request, which is then cleared, so each request hears at most one
 * outcome. bannerView and request are public and are never assigned in this class.
 */
package com.velvovik.adapters.kidoz

import adshelper.mapKidozError
import android.view.View
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.base.AdExecutor
import net.kidoz.ads.banner.KidozBannerAdCallback
import net.kidoz.ads.banner.KidozBannerView
import net.kidoz.sdk.KidozError

internal class KidozBannerAd : BaseMediationAd(), MediationViewAd, ExtendedAd, KidozBannerAdCallback {

    var bannerView: KidozBannerView? = null
    var request: BannerAdRequest? = null
    /**
     * Only a successful load sets this. destroy checks and clears it, so the view is destroyed at
     * most once, and never if no load succeeded.
     */
    private var isAvailable = false

    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        // Returns whatever was assigned to bannerView, and throws if nothing was.
        return bannerView!!
    }

    override fun destroy() {
        super.destroy()
        if (isAvailable) {
            isAvailable = false
            // The view's destroy is posted to AdExecutor rather than called inline, and the lambda
            // reads bannerView when it runs.
            AdExecutor.post {
                bannerView?.destroy()
            }
        }
    }

    override fun onAdLoaded() {
        isAvailable = true
        request?.onAdLoaded(this)
        request = null
    }

    override fun onAdFailedToLoad(error: KidozError) {
        request?.onAdLoadFailed(mapKidozError(error))
        request = null
    }

    override fun onAdShown() {
    }

    /**
     * One mapped error goes both to any still-pending request, as a load failure, and to the
     * listener, as a show failure.
     */
    override fun onAdFailedToShow(error: KidozError) {
        mapKidozError(error).let {
            request?.onAdLoadFailed(it)
            request = null
            listener?.onAdShowFailed(this, it)
        }
    }

    override fun onAdImpression() {
        listener?.onAdImpression(this)
    }

    override fun onAdClosed() {
    }
}
