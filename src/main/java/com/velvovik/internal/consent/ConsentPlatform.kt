/*
 * Base for a consent platform that runs as a task in two phases: run calls prepare until a
 * subclass sets shown, and calls show after that. Each entry point first checks that this object
 * is still ConsentFlow.currentPlatform, so a replaced or finished platform becomes inert.
 * finishWith ends the run through ConsentFlow.start. The exceptions are a no-internet result,
 * which may reschedule this task, and a missing-activity result, which may only clear the
 * activity. fallbackToSimple swaps in SimpleGdprDialog and copies the fields below into it.
 */
package com.velvovik.internal.consent

import logging.AdLog
import android.app.Activity
import android.util.Log
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.AdExecutor

abstract class ConsentPlatform : Runnable {

    @JvmField
    var shown = false

    @JvmField
    var regionKnown = false

    /**
     * Attempts left for status 11; see finishWith.
     */
    @JvmField
    var retryCount = 0

    @JvmField
    var activity: Activity? = null

    /**
     * When true, status 12 clears the activity but keeps the run open instead of finishing it.
     */
    @JvmField
    var retainActivity = true

    @JvmField
    var geoType = 1

    /**
     * currentPlatform is replaced before run because run returns early for any other platform. The
     * new dialog runs on the calling thread rather than being posted. If this already is the
     * simple dialog, there is nothing to fall back to, so the run finishes with 10.
     */
    fun fallbackToSimple() {
        val flow = ServiceLocator.consentFlow
        if (flow.currentPlatform != this) return
        if (this is SimpleGdprDialog) {
            flow.start(10)
        } else {
            flow.consentPlatform = 1
            AdLog.log(flow, "Create Simple GDPR platform", Log.DEBUG)
            val platform = SimpleGdprDialog()
            platform.activity = activity
            platform.retainActivity = retainActivity
            platform.regionKnown = regionKnown
            platform.geoType = geoType
            platform.retryCount = retryCount
            flow.currentPlatform = platform
            platform.run()
        }
    }

    /**
     * Prefers the stored activity, else the current one, and caches a usable result for later show
     * calls. Each rejection finishes with 12, which with retainActivity only clears the activity,
     * so callers must treat null as a stop.
     */
    fun findActivity(): Activity? {
        val activity = this.activity ?: ServiceLocator.contextProvider.currentActivity()
        when {
            activity == null -> {
                AdLog.log(ServiceLocator.consentFlow, "Activity is null", Log.ERROR)
                finishWith(12)
                return null
            }
            activity.window == null -> {
                AdLog.log(ServiceLocator.consentFlow, "Activity with null windows is passed in.", Log.ERROR)
                finishWith(12)
                return null
            }
            activity.isDestroyed -> {
                AdLog.log(ServiceLocator.consentFlow, "Activity is destroyed", Log.ERROR)
                finishWith(12)
                return null
            }
            FullScreenAd.currentScreenAd != null -> {
                AdLog.log(ServiceLocator.consentFlow, "Fullscreen Ad is visible", Log.WARN)
                finishWith(12)
                return null
            }
        }
        this.activity = activity
        return activity
    }

    abstract fun prepare()

    abstract fun show()

    /**
     * Any throw from either phase ends the run with 10.
     */
    override fun run() {
        if (ServiceLocator.consentFlow.currentPlatform != this) return
        try {
            if (shown) {
                show()
            } else {
                prepare()
            }
        } catch (e: Throwable) {
            AdLog.log(ServiceLocator.consentFlow,
                "${if (shown) "Show" else "Prepare"} failed ${Log.getStackTraceString(e)}", Log.WARN)
            finishWith(10)
        }
    }

    open fun finishWith(status: Int) {
        val flow = ServiceLocator.consentFlow
        if (flow.currentPlatform != this) return

        when (status) {
            11 -> {
                // Example: a retryCount of 3 reschedules twice (3 to 2, then 2 to 1); at 1 the
                // check fails and start(11) ends the run. A consent manager status of 1 skips
                // retries entirely.
                if (retryCount > 1
                    && ServiceLocator.consentManager.status != 1
                ) {
                    // Retry later while attempts remain
                    retryCount--
                    AdExecutor.scheduler.schedule(1000, this)
                    return
                }
            }
            12 -> {
                if (retainActivity) {
                    activity = null
                    return
                }
            }
        }
        flow.start(status)
        activity = null
    }
}
