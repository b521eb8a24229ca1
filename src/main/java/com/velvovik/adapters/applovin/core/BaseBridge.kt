/*
 * Shared state and event handling for the MAX bridges: the bridge acts as the core ad's listener
 * and source and holds the loaded ad and the activity used to show it. onAdLoaded must run before
 * show, which shows only a LoadedAd, and destroy releases both. Subclasses turn the events into
 * calls on their MAX listener.
 */
package com.velvovik.adapters.applovin.core

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.applovin.mediation.adapter.MaxAdapterError
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import errors.AdError2
import logging.AdLog

/**
 * JvmName keeps the property getter from clashing with the getFormat() override below.
 */
internal abstract class BaseBridge(
    @get:JvmName("getBridgeFormat") val format: AdFormat,
    val priceFloor: Double
) : AdListener2, AdSource {

    @Volatile
    var ad: MediationAd? = null

    var activity: Activity? = null

    final override fun getFormat(): AdFormat = format

    abstract fun onAdLoadFailed(error: MaxAdapterError)

    abstract fun onAdDisplayFailed(error: MaxAdapterError)

    override fun onAdEvent(ad: MediationAd) {}

    /**
     * Any failure the core ad reports reaches MAX as AD_DISPLAY_FAILED, carrying the core code and
     * message as the mediated error.
     */
    override fun notifyAdFailed(ad: MediationAd, error: AdError2) {
        val displayFailed = MaxAdapterError.AD_DISPLAY_FAILED
        onAdDisplayFailed(
            MaxAdapterError(displayFailed.code, displayFailed.message, error.code, error.message())
        )
    }

    open fun destroy() {
        ad?.destroy()
        ad = null
        activity = null
    }

    final override fun getActivity(ad: MediationAd): Activity? {
        // An activity held by the bridge wins over the current one; with neither, the failure is
        // reported with code 13 and null is returned.
        val activity = this.activity ?: ServiceLocator.contextService.currentActivity()
        if (activity != null) return activity
        notifyAdFailed(ad, AdError2(13, null))
        return null
    }

    final override val contextService: MediationContextService get() = ServiceLocator.contextService

    final override fun getPlacement(): String? = null

    final override val logTag: String get() = "${format.label} > Bridge"

    fun show(activity: Activity) {
        // A null ad, or one that is not a LoadedAd, fails the display at once.
        val ad = this.ad as? LoadedAd
        if (ad == null) {
            onAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
            return
        }
        this.activity = activity
        try {
            ad.listener = this
            ad.showScreen(this)
        } catch (e: Throwable) {
            // Any throwable from showing is logged at level 6 when allowed and reported as a
            // display failure instead of propagating.
            if (AdLog.isLoggable(this, 6)) {
                AdLog.log(this, "${ad.sourceName}: Show screen failed " + Log.getStackTraceString(e), 6)
            }
            onAdDisplayFailed(MaxAdapterError.AD_DISPLAY_FAILED)
        }
    }

    open fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        this.ad = ad
        ad.listener = this
    }

    override fun onAdCompleted(ad: MediationAd) {}

    override fun onAdHidden(ad: MediationAd) {}

    /**
     * Expiry is reported to MAX as a load failure.
     */
    final override fun onAdExpired(ad: MediationAd) {
        onAdLoadFailed(MaxAdapterError.AD_EXPIRED)
    }

    companion object {
        @JvmStatic
        internal fun getCreativeBundle(ad: MediationAd): Bundle? {
            return ad.creativeId?.let { Bundle().apply { putString("creative_id", it) } }
        }
    }
}
