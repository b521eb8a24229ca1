/*
 * Adapts a MediationAd to Google's banner, interstitial, rewarded and app-open mediation
 * interfaces. showAd makes the bridge the ad's listener. Show, click, hide, impression and reward
 * events are then posted through AdExecutor to the Google callback, while load results go to the
 * weakly held listenerRef. Events that arrive while callback is null are dropped.
 */
package com.velvovik.adapters.google.wrapper

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import errors.AdError2
import java.lang.ref.WeakReference
import logging.AdLog

class MediationBridge(
    @get:JvmName("getBridgeFormat") val format: AdFormat,
    val ad: MediationAd
) : AdListener2, AdSource, MediationBannerAd, MediationInterstitialAd,
    MediationRewardedAd, MediationAppOpenAd {

    @JvmField
    var view: View? = null
    /**
     * Held weakly so the bridge does not keep the listener alive; once it is collected, load
     * results are dropped.
     */
    var listenerRef: WeakReference<AdListener2>? = null

    var callback: MediationAdCallback? = null
    /**
     * Set by showAd from its context; when null, getActivity falls back to the context service's
     * current activity.
     */
    var activity: Activity? = null

    override fun getFormat(): AdFormat = format

    override fun getActivity(ad: MediationAd): Activity? {
        val activity = activity ?: ServiceLocator.contextService.activity
        if (activity != null) return activity
        // With no activity from either source, the ad is failed before null is returned.
        onAdFailed(ad, AdError2(13, null))
        return null
    }

    override val logTag: String
        get() = "${format.label} > Bridge"

    override val contextService: MediationContextService
        get() = ServiceLocator.contextService

    override fun getPlacement(): String? = null

    override fun getView(): View {
        // Throws NullPointerException if view was never assigned.
        return view!!
    }

    override fun onAdLoaded(ad: MediationAd) {
        listenerRef?.get()?.onAdLoaded(ad)
    }

    override fun notifyAdFailed(ad: MediationAd, error: AdError2) {
        // Rebuilds the error with the same code and message under the "com.velvovik" domain for
        // Google's callback.
        val googleError = AdError(error.code, error.message, "com.velvovik")

        listenerRef?.get()?.onAdFailed(ad, error)
        val callback = callback
        // Only full-screen formats report failed-to-show; for banners the failure reaches the
        // listener alone.
        if ((format == AdFormat.APP_OPEN || format == AdFormat.INTERSTITIAL
                        || format == AdFormat.REWARDED) && callback != null)
            AdExecutor.post { callback.onAdFailedToShow(googleError) }
    }

    override fun onAdCompleted(ad: MediationAd) {
        if (format == AdFormat.REWARDED) {
            val callback = callback
            // The reward is granted only when the callback is a rewarded callback; any other
            // callback ignores completion.
            if (callback is MediationRewardedAdCallback)
                AdExecutor.post { callback.onUserEarnedReward() }
        }
    }

    override fun onAdShown(ad: MediationAd) {
        val callback = callback
        if (callback != null) AdExecutor.post {
            callback.onAdOpened()
            callback.reportAdImpression()
        }
    }

    override fun onAdClicked(ad: MediationAd) {
        AdExecutor.post(ClickTask(this))
    }

    override fun onAdHidden(ad: MediationAd) {
        AdExecutor.post(DismissTask(this))
    }

    override fun onAdImpression(ad: MediationAd) {
        AdExecutor.post {
            callback?.reportAdImpression()
        }
    }

    override fun showAd(context: Context) {
        // An ad that is not yet loaded fails with NOT_READY instead of showing.
        val loadedAd = ad as? LoadedAd ?: return onAdFailed(ad, AdError2.NOT_READY)
        activity = context as? Activity

        try {
            // The listener is set before showScreen so that events raised while showing already
            // reach this bridge.
            loadedAd.listener = this
            loadedAd.showScreen(this)
        } catch (t: Throwable) {
            if (AdLog.isLoggable(this, Log.ERROR))
                AdLog.log(this, "${loadedAd.sourceName}: Show screen failed ${Log.getStackTraceString(t)}", Log.ERROR)
            // Any throwable from showing becomes a failure with code 0 and the throwable's
            // message.
            onAdFailed(ad, AdError2(0, t.message))
        }
    }

    private class ClickTask(private val bridge: MediationBridge) : Runnable {
        override fun run() {
            bridge.callback?.reportAdClicked()
        }
    }

    private class DismissTask(private val bridge: MediationBridge) : Runnable {
        override fun run() {
            bridge.callback?.onAdClosed()
        }
    }
}
