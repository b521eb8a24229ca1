/*
 * Full-screen interstitial ad that holds back reloads until a minimum gap since the last dismissal
 * has passed. onAdDismissed records the dismissal time in adCounter, selectLoader copies the
 * remote interval into remoteInterval, and getRetryDelay combines both with the base delay.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import logging.AdLog

class InterstitialScreenAd(format: AdFormat, unitId: String) :
    FullScreenAd(format, unitId) {

    var remoteInterval = -1
    var configInterval = 0

    override fun getRetryDelay(): Int {
        val baseDelay = ServiceLocator.baseDelay()
        // A remoteInterval of 0 or more wins over configInterval, so a remote value of 0 turns the
        // gap off. Example: fix 30, dismissed 10 s ago, gives deltaMillis 20000, and the larger of
        // that and baseDelay is returned.
        val fix = when {
            remoteInterval > -1 -> remoteInterval
            configInterval != -1 -> configInterval
            else -> 0
        }
        if (fix > 0) {
            val deltaMillis = adCounter.get() + fix * 1000L - System.currentTimeMillis()
            if (deltaMillis > 0L) {
                return baseDelay.coerceAtLeast(deltaMillis.toInt())
            }
        }
        return baseDelay
    }

    override fun onAdDismissed(ad: MediationAd) {
        // Must be stamped before super runs, so any reload scheduled from there sees the new gap.
        adCounter.set(System.currentTimeMillis())
        super.onAdDismissed(ad)
    }

    override fun selectLoader(adapter: MainAdAdapter) {
        super.selectLoader(adapter)
        if (adapter.isInitialized()) {
            val value = adapter.state.settings.interstitialInterval
            remoteInterval = value
            if (value > 0) {
                AdLog.log(
                    this,
                    "Min interval locked to $value by remote configuration",
                    Log.DEBUG
                )
            }
        }
    }
}
