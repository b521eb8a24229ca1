/*
 * Loads and shows a MAX fullscreen ad of the format fixed at construction, on behalf of a
 * mediation request. loadAd builds the ad through the overridable createAd, registers this adapter
 * as its listeners, applies extra parameters and starts loading. onAdLoaded hands the adapter to
 * the fullscreen request. showScreen later displays the held ad on the listener's current
 * activity.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import android.app.Application
import com.applovin.impl.a3_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.core.CoreBridgeRegistry
import com.velvovik.internal.content.AdContentRequest as AdapterInitializer
import com.velvovik.mediation.MediationContextService as ActivityContext
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.LoadedAd
import app.adshelper.AdHelper
import admodel.AdError2

internal open class AppLovinFullscreenAdapter(
    val adFormat: MaxAdFormat
) : AppLovinBaseAdapter(), LoadedAd, MaxFullscreenAdImpl.a_2, MaxRewardedAdListener {

    @JvmField
    var fullscreenAd: MaxFullscreenAdImpl? = null

    /**
     * Overridable factory; by default it builds the ad with the application context and the SDK
     * instance passed through AdHelper.helperGet.
     */
    open fun createAd(unitId: String, context: Application): MaxFullscreenAdImpl {
        val adLabel = adFormat.label
        return MaxFullscreenAdImpl(
            unitId, adFormat, this, adLabel,
            AdHelper.helperGet(AppLovinSdk.getInstance(context)), context
        )
    }

    override fun loadAd(request: MediationAdRequest) {
        this.request = request

        // The ad is created with the application context rather than an activity; an activity is
        // needed only at show time.
        val ad = createAd(
            (request as AdapterInitializer).unitId, ServiceLocator.contextService.application
        )
        ad.setListener(this)
        ad.revenueListener = this

        ad.setExtraParameter("disable_auto_retries", "true")
        CoreBridgeRegistry.tag?.let {
            ad.setExtraParameter("dark_mode", it)
        }
        request.getTrueExtraKeys()?.forEach {
            ad.setExtraParameter(it, "true")
        }
        request.getFalseExtraKeys()?.forEach {
            ad.setExtraParameter(it, "false")
        }

        fullscreenAd = ad

        ad.loadAd()
    }

    override fun destroy() {
        super.destroy()
        fullscreenAd?.destroy()
        fullscreenAd = null
    }

    override fun getActivity(): Activity? {
        return (listener?.contextService as ActivityContext?)?.currentActivity()
    }

    override fun onAdLoaded(ad: MaxAd) {
        super.onAdLoaded(ad)
        // The request is taken and cleared, so a repeated load callback does nothing further.
        val request = request ?: return
        this.request = null

        if (ad is a3_2)
            AdHelper.setInternalAdValue(ad, "susaode", 0)

        request.asFullscreenRequest().onLoaded(this)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        listener?.onRewarded(this)
    }

    override fun showScreen(listener: AdListener2) {
        // fullscreenAd stays set after loading, so the not-loaded error appears only before loadAd
        // or after destroy.
        val current = fullscreenAd
        if (current != null) {
            // A failing placement lookup is ignored, and the ad is shown with a null placement.
            val placement = try {
                listener.getPlacement()
            } catch (e: Throwable) {
                null
            }
            current.showAd(placement, null, (listener.contextService as ActivityContext).currentActivity())

            // Shown is reported right after showAd is called, because the base class ignores MAX's
            // onAdDisplayed.
            listener.onAdShown(this)
        } else {
            listener.onAdError(this, AdError2.NOT_LOADED)
        }
    }
}
