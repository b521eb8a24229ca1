/*
 * Binds one mediated ad at a time to a content loader and routes that ad's listener callbacks into
 * tracking and reload logic. bindAd stores the ad and builds the LoadedAdContent record, which the
 * impression, click and failure handlers then read. clearAd drops the ad and destroys it on the
 * main thread. Subclasses decide how an ad is shown, what follows an impression and how a render
 * failure is handled.
 */
package com.velvovik.internal.content

import ads.AdError2
import android.app.Activity
import android.content.Context
import android.util.Log
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.services.AdEvent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import logging.AdLog

abstract class AbstractAdContent(context: Context?, config: NativeAdRequest) :
    AdContentLoader(context, config), AdListener2 {

    /**
     * The ad bound by bindAd, or null after clearAd. setActive starts a load only while it is
     * null, and onAdExpired ignores every other ad.
     */
    var currentAd2: MediationAd? = null

    var impression: LoadedAdContent? = null

    override val contextService: MediationContextService
        get() = ServiceLocator.contextService

    fun bindAd(ad: MediationAd) {
        // The listener is set so that this ad's callbacks reach this object's AdListener2
        // overrides.
        currentAd2 = ad
        ad.listener = this

        // The format is forced to REWARDED before the impression record is built from adContent.
        if (this is RewardedScreenAd) {
            (adContent as ScreenAdContent).format = AdFormat.REWARDED
        }
        impression = LoadedAdContent(ad, adContent, loadMode)
    }

    /**
     * A repeated value does nothing. Turning auto reload off cancels any pending reload timer.
     * Turning it on with no bound ad requests a load at once.
     */
    fun setActive(value: Boolean) {
        if (autoReload != value) {
            autoReload = value
            if (!value) {
                reloadTimer?.cancel()
                reloadTimer = null
            }

            if (value && currentAd2 == null) {
                requestLoad(1, null)
            }
        }
    }

    /**
     * withImpression is unused here, but BannerAdContent overrides this and skips the clear when
     * it is true. The local copy keeps the ad for the deferred destroy after the field is nulled.
     */
    open fun clearAd(withImpression: Boolean) {
        currentAd = null
        if (currentAd2 != null) {
            val ad = currentAd2 ?: return
            currentAd2 = null
            AdExecutor.runOnMain { destroyAd(ad) }
        }
    }

    final override fun getFormat(): AdFormat {
        return adContent.format
    }

    final override fun getPlacement(): String {
        return adContent.placement ?: ""
    }

    /**
     * Returns the activity only while it is neither finishing nor destroyed. Otherwise the ad is
     * reported through notifyAdFailed with AdError2(13) and null is returned.
     */
    final override fun getActivity(ad: MediationAd): Activity? {
        val activity = ServiceLocator.contextService.currentActivity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            notifyAdFailed(ad, AdError2(13, null))
            return null
        }
        return activity
    }

    /**
     * Acts only when a record exists and applyBidBilling accepts this ad. trackImpression is
     * skipped if bit 1 of stateFlags is already set, but onImpressionRecorded still runs on the
     * main thread.
     */
    final override fun onAdImpression(ad: MediationAd) {
        val impression = impression
        if (impression != null && impression.applyBidBilling(ad, this)) {
            if ((impression.stateFlags and 1) != 1) {
                trackImpression(ad)
            }
            AdExecutor.runOnMain { onImpressionRecorded(impression) }
        }
    }

    /**
     * BidAd results go straight to the base handler unbound. A back-fill ad never displaces a live
     * one: with the current ad at 1.5 and the new one at -1.0, the base handler receives the
     * current ad. Any other different ad replaces the bound one first.
     */
    override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) {
        if (ad is BidAd) {
            super.onAdLoaded2(request, ad)
            return
        }

        // Prepare back fill ad
        currentAd2?.let { current ->
            if (ad.costPerMille < 0.0 && current.costPerMille > 0.0) {
                if (AdLog.isLoggable(this, 3)) AdLog.log(this, ad.sourceName + ": Skip back fill ad as live ad is applied", 3)

                super.onAdLoaded2(request, current)
                return
            }
        }

        if (currentAd2 != ad) {
            clearAd(false)
            bindAd(ad)
        }
        super.onAdLoaded2(request, ad)
    }

    /**
     * Nothing is cleared while a load is running. Otherwise, with auto reload on, a new load
     * starts at once; with it off, EXPIRED reaches onLoadError on the main thread.
     */
    override fun onAdExpired(ad: MediationAd) {
        if (currentAd2 != ad) return

        if (AdLog.isLoggable(this, 5)) AdLog.log(this, ad.sourceName + ": Ad Expired", 5)
        if (loading) return

        clearAd(true)
        if (autoReload) {
            // Instantly request second ad
            requestLoad(1, null)
        } else {
            val error = AdError2.EXPIRED
            AdExecutor.runOnMain {
                // Call onFailed from expired triggered
                onLoadError(error)
            }
        }
    }

    override fun onAdHidden(ad: MediationAd) {
    }

    override fun onAdShown(ad: MediationAd) {
    }

    final override fun onAdCompleted(ad: MediationAd) {
        AdExecutor.runOnMain { trackCompleted(ad) }
    }

    /**
     * The event is queued only when markFlag(8) returns false and the factory returns an event.
     * trackClicked runs on the main thread for every click, even when there is no record.
     */
    final override fun onAdClicked(ad: MediationAd) {
        val impression = impression
        if (impression != null) {
            if (AdLog.isLoggable(this, 3)) AdLog.log(this, ad.sourceName + ": Click", 3)
            if (!impression.markFlag(8)) {
                val event = impression.mainAdapter.events.newEvent(4)
                if (event != null) {
                    event.attach(impression, null)
                    AdExecutor.enqueue(event)
                }
            }
        }
        AdExecutor.runOnMain { trackClicked(ad) }
    }

    override fun trackImpression(ad: MediationAd) {
        impression?.onShown(ad, this)
    }

    /**
     * Sets stateFlags to 19 and queues an AdEvent only for error code 0. onRenderFailed always
     * runs on the main thread, with or without a record.
     */
    final override fun notifyAdFailed(ad: MediationAd, error: AdError2) {
        val impression = impression
        if (impression != null) {
            impression.stateFlags = 19
            if (error.code == 0) {
                AdExecutor.enqueue(
                    AdEvent(
                        128,
                        impression.casId,
                        error,
                        impression.format,
                        impression.source.id,
                        impression.extrasId
                    )
                )
            }
        }
        AdExecutor.runOnMain { onRenderFailed(ad, error) }
    }

    abstract fun showAd(ad: MediationAd)

    /** The ad played to its end; subclasses that reward or report it override this. */
    open fun trackCompleted(ad: MediationAd) {}

    /** The ad was clicked; subclasses that report clicks override this. */
    open fun trackClicked(ad: MediationAd) {}

    abstract fun onImpressionRecorded(impression: LoadedAdContent)

    abstract fun onRenderFailed(ad: MediationAd, error: AdError2)

    /**
     * Destroy failures are logged and swallowed, so the deferred call from clearAd cannot throw.
     */
    open fun destroyAd(ad: MediationAd) {
        try {
            ad.destroy()
        } catch (e: Throwable) {
            AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(e), 6)
        }
    }
}
