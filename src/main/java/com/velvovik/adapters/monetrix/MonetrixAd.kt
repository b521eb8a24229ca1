/*
 * Wraps a loaded Monetrix ad and forwards its SDK callbacks to the mediation listener. createView
 * handles the ad as a banner, and showScreen handles it as a rewarded or interstitial ad. Both
 * register this object as the SDK listener just before the ad is attached or shown. Each callback
 * then relays to the inherited listener, if one is set.
 */
package com.velvovik.adapters.monetrix

import adutils.mapMonetrixError
import android.view.View
import com.velvovik.mediation.api.AdListener2 as AdEventListener
import com.velvovik.mediation.core.BannerViewRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationViewAd
import com.monetrix.adsdk.api.Ad
import com.monetrix.adsdk.api.AdError
import com.monetrix.adsdk.api.AdListener
import com.monetrix.adsdk.api.banner.BannerAd
import com.monetrix.adsdk.api.interstitial.InstlAd
import com.monetrix.adsdk.api.reward.RwdAd
import com.monetrix.adsdk.api.reward.RwdAdListener

internal class MonetrixAd(private val ad: Ad) : BaseMediationAd(), LoadedAd,
    MediationViewAd, AdListener, RwdAdListener {

    override fun createView(request: BannerViewRequest, listener: AdEventListener): View {
        // The cast throws ClassCastException for any ad that is not a BannerAd.
        val bannerView = (ad as BannerAd).adView()
        bannerView.layoutParams = request.createLayoutParams()
        ad.setAdListener(this)
        return bannerView
    }

    override fun showScreen(listener: AdEventListener) {
        // The rewarded type is checked first. An ad of neither type reports a failure to the given
        // listener and is not shown.
        if (ad is RwdAd) {
            ad.setAdListener(this)
            ad.show()
            return
        }
        if (ad is InstlAd) {
            ad.setAdListener(this)
            ad.show()
            return
        }
        listener.onAdFailed(this, adcore.AdError("Loaded not screen ad"))
    }

    override fun destroy() {
        super.destroy()
        ad.destroy()
    }

    override fun isExpired(): Boolean {
        // The ad counts as expired when either the base check or the SDK says so.
        return super.isExpired() || ad.hasExpired()
    }

    override fun onAdRewarded() {
        listener?.onUserEarnedReward(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onAdOpened() {
        listener?.onAdOpened(this)
    }

    override fun onAdClosed() {
        listener?.onAdClosed(this)
    }

    /**
     * A single display event is reported both as shown and as an impression.
     */
    override fun onAdDisplayed() {
        listener?.onAdShowed(this)
        listener?.onAdImpression(this)
    }

    override fun onAdError(error: AdError) {
        listener?.onAdFailed(this, error.mapMonetrixError())
    }
}
