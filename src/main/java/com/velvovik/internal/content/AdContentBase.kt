/*
 * Base for ad content objects that supplies the AdContext values from ServiceLocator and manages a
 * load timeout. run() acts as the timeout callback and turns an expired timeout into a failure
 * through fail(). fail() in turn cancels any pending timeout, so every failure path leaves no
 * timer behind.
 */
package com.velvovik.internal.content

import android.app.Activity
import android.app.Application
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ConsentManager
import com.velvovik.internal.services.DeviceInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.threads.TaskScheduler
import com.velvovik.mediation.core.AdContext
import com.velvovik.sdk.base.AdTimer
import errors.AdError2
import logging.AdLog

abstract class AdContentBase(@JvmField var casId: String) :
    ParameterStore(null), AdTimer, AdContext {

    @JvmField
    var timeoutHandler: TaskScheduler? = null

    @JvmField
    var loadStartTime = 0L

    @JvmField
    var mediationAdapter: MediationUnit? = null

    override fun getCasId() = casId
    override fun hasTimeoutHandler() = timeoutHandler != null

    override fun getActivity(): Activity? {
        return ServiceLocator.contextService.getActivity()
    }

    override fun findActivity(): Activity? {
        val activity = ServiceLocator.contextService.getActivity()
        // A missing activity is reported as a failure with code 13 before returning null, unlike
        // getActivity(), which just returns null.
        if (activity == null) {
            fail(AdError2(13, null))
            return null
        }
        return activity
    }

    override fun setTimeoutHandler(task: TaskScheduler?) {
        timeoutHandler = task
    }

    override fun getSettings(): DeviceInfo {
        return ServiceLocator.settings
    }

    override fun getContext(): Application {
        return ServiceLocator.contextService.getApplication()
    }

    override fun getSourceName(): String {
        return mediationAdapter?.label ?: ""
    }

    override fun getPrivacy(): ConsentManager {
        return ServiceLocator.privacy
    }

    override fun isTestMode(): Boolean {
        return ServiceLocator.isTestMode()
    }

    override fun getTags(): MutableSet<Any?> {
        var set = super.getTags()
        // Adapter tags are merged into a new HashSet, so the set returned by super is not
        // modified.
        mediationAdapter?.getTags()?.also { other ->
            set = HashSet(set)
            set.addAll(other)
        }
        return set
    }

    fun getElapsedTime(): Long {
        // Returns 0 while loadStartTime is unset, for example before a load starts; otherwise it
        // returns the milliseconds since it was set.
        return if (loadStartTime > 0) System.currentTimeMillis() - loadStartTime else 0
    }

    override fun fail(error: AdError2) {
        // Codes 10 and 8 and AdContentException failures are logged at level 5; all other errors
        // are logged at level 2.
        val level = when {
            error.code != 10 &&
                    error.code != 8 &&
                    error !is AdContentException -> 2

            else -> 5
        }
        if (AdLog.isLoggable(this, level)) {
            AdLog.log(
                this,
                "Failed: $error [${getElapsedTime()} ms]",
                level
            )
        }
        cancelTimeout()
    }

    final override fun run() {
        // Cleared before fail() so that the cancelTimeout() it triggers does not try to remove the
        // callback that is already running.
        timeoutHandler = null
        fail(AdError2.TIMEOUT)
    }

    override fun cancelTimeout() {
        timeoutHandler?.removeCallbacks(this)
        timeoutHandler = null
    }
}
