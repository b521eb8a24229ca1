package com.applovin.impl

import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.mediation.core.MediationAd

/**
 * An SDK task; kind 2 handles a full-screen ad's dismissal (posted after the ad hid).
 */
class ScreenAdDismissTask(private val kind: Int, private val first: Any, private val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (first as FullScreenAd).onAdDismissed(second as MediationAd)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
