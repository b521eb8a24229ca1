/*
 * Base class for full-screen ads that ties loading, showing, impressions and dismissal to the
 * companion field currentScreenAd, which all instances share and compare by identity. A show goes
 * through showAd(activity, autoMode): it records the activity and mode, fails fast while a retry
 * delay remains, and otherwise posts ScreenAdShowTask. Callbacks from an ad, such as impression,
 * render failure or hidden, are ignored unless this instance is currentScreenAd. An ad that loads
 * while this instance is on screen is kept in pendingAd and restored by the next requestLoad.
 * Dismissal and render failure clear the state and reload when autoReload is set.
 */
package com.velvovik.internal.content.screen

import adapi.AdError2
import adapi.ImpressionCallback
import adapi.ScreenAdListener
import adapi.ScreenType
import adapi.ShowCallback
import android.app.Activity
import android.content.Context
import android.util.Log
import com.applovin.impl.ScreenAdEventsTask
import com.applovin.impl.ScreenAdDismissTask
import com.velvovik.internal.content.AbstractAdContent
import com.velvovik.internal.content.LoadedAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.base.AdTimer
import com.velvovik.sdk.base.SharedResult
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import logging.AdLog

abstract class FullScreenAd(format: AdFormat, casId: String) :
    AbstractAdContent(null, ScreenAdContent(format, casId)) {

    /**
     * Holds an ad that loaded while this instance was on screen; requestLoad takes it and clears
     * it.
     */
    @JvmField
    var pendingAd: MediationAd? = null

    @JvmField
    var timeStamp = 0L

    /**
     * Set on each showAd call; it selects "A" or "M" in events and hides some show-failure codes
     * from the callback.
     */
    @JvmField
    var autoMode = false

    @JvmField
    var adClass: Class<*>? = null

    @JvmField
    var serviceClass: Class<*>? = null

    /**
     * When this is null, onAdReady and onLoadError return without notifying anyone.
     */
    @JvmField
    var listeners: SharedResult<ScreenAdListener>? = null

    @JvmField
    val eventList = SharedResult<ScreenAdListener>()

    /**
     * This only forwards onShowStarted to the caller's callback; the actual display starts from
     * ScreenAdShowTask.
     */
    final override fun showAd(ad: MediationAd) {
        getShownAd()?.onShowStarted()
    }

    fun showAd(activity: Activity, autoMode: Boolean) {
        // A weak reference is stored so the tracker does not keep the activity alive.
        ServiceLocator.activityTracker.holder.activityRef = WeakReference(activity)
        this.autoMode = autoMode
        val content = request as ScreenAdContent
        val event = AdapterRegistry.createEvent(7, content.format)
        if (event != null) {
            event.setFormat(content.format)
            val data = event.json
            data.name("show_mode")
            data.value(if (this.autoMode) "A" else "M")
            AdExecutor.execute(event)
        }
        val retryIn = getRetryDelay()
        // If the delay is positive, the show fails with code 11; the log uses integer seconds, so
        // 4500 ms is logged as "4 seconds".
        if (retryIn > 0) {
            AdLog.log(
                this, "Ad will be available in ${retryIn / 1000} seconds", 3
            )
            notifyShowFailed(AdError2(11, null), null)
            return
        }
        // A delay of 0 still queues the task on the main handler instead of running it inline.
        AdExecutor.main.postDelayed(0, ScreenAdShowTask(this, true))
    }

    /**
     * Calls to inform the ad impression occurred.
     */
    final override fun onImpressionRecorded(impression: LoadedAdContent) {
        (getShownAd() as? ImpressionCallback)?.onAdImpression()
    }

    final override fun onRenderFailed(ad: MediationAd, error: AdError2) {
        if (this !== currentScreenAd) return
        currentScreenAd = null

        clearAd(false)
        notifyShowFailed(error, ad)

        if (autoReload) {
            requestLoad(1, null)
        }
    }

    final override fun trackImpression(ad: MediationAd) {
        if (this !== currentScreenAd) return
        val unit = impression ?: return
        // The shared timer is cancelled before onShown is checked, so it stops even when onShown
        // returns false.
        activeTimer?.cancel()
        activeTimer = null

        if (!unit.onShown(ad, this)) return
        if (getShownAd() == null) return

        AdExecutor.runOnMain(ScreenAdAction(0, this, unit))
        val event = unit.mainAdapter.events.newEvent(9)
        if (event != null) {
            val data = event.json
            data.name("show_mode")
            data.value(if (autoMode) "A" else "M")
            event.attach(unit, null)
            AdExecutor.execute(event)
        }
    }

    /**
     * activeTimer is static, so clearing any instance cancels the timer for all of them.
     */
    override fun clearAd(withDestroy: Boolean) {
        activeTimer?.cancel()
        activeTimer = null
        super.clearAd(withDestroy)
        if (withDestroy) return

        // The events task is scheduled only when no screen ad is current and eventList has at
        // least one entry.
        if (currentScreenAd == null && eventList.first != null) {
            AdExecutor.runBackground(ScreenAdEventsTask(this, 1))
        }
    }

    fun getShownAd(): ShowCallback? = (request as ScreenAdContent).shownAd

    /**
     * Listeners are notified only when this is an InterstitialScreenAd or RewardedScreenAd. Each
     * listener's exception is logged, so the remaining listeners are still called.
     */
    override fun onLoadError(error: AdError2) {
        val list = listeners ?: return
        var node = list.first
        val eventType = when (this) {
            is InterstitialScreenAd -> ScreenType.Interstitial
            is RewardedScreenAd -> ScreenType.Rewarded
            else -> null
        }
        if (node != null && eventType != null) {
            while (node != null) {
                // The next node is read before the callback runs, so the walk does not depend on
                // the node after the listener returns.
                val next = node.next
                try {
                    (node.value as ScreenAdListener).onAdEvent()
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "From event", e)
                }
                node = next
            }
        }
    }

    open fun onAdDismissed(ad: MediationAd) {
        val content = request as ScreenAdContent
        // After a dismissal, the next allowed time is set to 10 seconds from now.
        ServiceLocator.loadDelay.nextAllowedTime = System.currentTimeMillis() + 10000L
        // This is cleared before clearAd, so clearAd sees no current ad and can schedule the
        // events task.
        currentScreenAd = null
        if (AdLog.isEnabled(this, 3)) AdLog.log(this, "${ad.sourceName}: Closed", 3)
        clearAd(false)

        try {
            getShownAd()?.onClosed()
        } catch (e: Throwable) {
            AdLog.log(this, "On Ad Dismissed " + Log.getStackTraceString(e), 6)
        }
        // shownAd is reset only after onClosed, so the callback still finds it set while it runs.
        content.shownAd = null
        if (autoReload) {
            requestLoad(1, null)
        }
    }

    fun notifyShowFailed(error: AdError2, ad: MediationAd?) {
        val code = error.code
        val message = "Show Failed: $error"
        if (ad != null) {
            if (AdLog.isEnabled(this, 6)) {
                AdLog.log(this, "${ad.sourceName}: $message", 6)
            }
        } else {
            AdLog.log(this, message, 6)
        }

        // In auto mode these error codes are not reported to the show callback
        if (!autoMode || code != 1 && code != 11 && code != 12 && code != 13) {
            try {
                getShownAd()?.onShowFailed(error.message())
            } catch (e: Throwable) {
                AdLog.log(this, "On Ad Failed To Show " + Log.getStackTraceString(e), 6)
            }
        }

        val content = request as ScreenAdContent
        content.shownAd = null
        val event = AdapterRegistry.createEvent(8, content.format)
        if (event != null) {
            val data = event.json
            data.name("error_code")
            data.value(code)
            data.name("show_mode")
            data.value(if (autoMode) "A" else "M")

            val impression = impression
            // The impression is attached only when both the ad and the impression exist; otherwise
            // the event carries just the format.
            if (ad != null && impression != null) {
                event.attach(impression, null)
            } else {
                event.setFormat(content.format)
            }
            AdExecutor.execute(event)
        }
    }

    /**
     * The checks run in a fixed order: the ad is still on screen, so an error is posted to main; a
     * valid ad is ready, so onAdReady is replayed; a pending ad exists, so it is restored;
     * otherwise the base load runs.
     */
    final override fun requestLoad(mode: Int, context: Context?) {
        // Load method called, but a screen ad is still showing
        if (currentScreenAd === this) {
            AdLog.log(
                this,
                "Ad load requested, but a screen ad is still being displayed. Please wait for the screen ad to be dismissed before loading a new one.",
                5
            )
            val error = AdError2(12, "Ad load requested, but a screen ad is still being displayed")
            AdExecutor.runOnMain { onLoadError(error) }
            return
        }

        // If ad is already ready, use it
        val current = currentAd2
        if (current != null && !current.isExpired()) {
            AdLog.log(this, "Ad load requested, but an ad is already ready to be shown.", 3)
            onAdReady(current)
            return
        }

        val pending = pendingAd
        if (pending != null) {
            pendingAd = null
            if (AdLog.isEnabled(this, 2))
                AdLog.log(this, "${pending.sourceName}: Restore as pending content", 2)

            onAdLoaded2(request, pending)
            return
        }

        super.requestLoad(mode, context)
    }

    /**
     * While this instance is on screen, a newly loaded ad is parked in pendingAd instead of
     * replacing the one being shown.
     */
    final override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) {
        if (currentScreenAd === this) {
            pendingAd = ad
            if (AdLog.isEnabled(this, 2)) {
                AdLog.log(this, "${ad.sourceName}: Saved as pending content during impression", 2)
            }
        } else {
            super.onAdLoaded2(request, ad)
        }
    }

    final override fun onAdHidden(ad: MediationAd) {
        if (this !== currentScreenAd)
            return

        val impression = impression
        // The dismiss task is posted after 100 ms unless an impression exists with bit 16 set in
        // its stateFlags.
        if (impression == null || (impression.stateFlags and 16) != 16) {
            AdExecutor.main.postDelayed(100, ScreenAdDismissTask(2, this, ad))
        }
    }

    /**
     * Like onLoadError, this reaches listeners only for the interstitial and rewarded subclasses.
     */
    override fun onAdReady(ad: MediationAd) {
        val list = listeners ?: return
        val eventType = when (this) {
            is InterstitialScreenAd -> ScreenType.Interstitial
            is RewardedScreenAd -> ScreenType.Rewarded
            else -> null
        }
        if (eventType != null) {
            var node = list.first
            while (node != null) {
                val next = node.next
                try {
                    (node.value as ScreenAdListener).onAdLoaded()
                } catch (e: Throwable) {
                    Log.e("CAS.AI", "From event", e)
                }
                node = next
            }
        }
    }

    companion object {
        /**
         * Only one instance can hold this at a time; requestLoad, onAdLoaded2 and the ad callbacks
         * check it by identity.
         */
        @JvmField
        var currentScreenAd: FullScreenAd? = null

        @JvmField
        var activeTimer: AdTimer? = null

        @JvmField
        val adCounter = AtomicLong(0L)
    }

}
