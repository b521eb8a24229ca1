package com.velvovik.adapters.ironsource.core

import com.velvovik.mediation.AdSource
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.MediationAd
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener

/**
 * One LevelPlay load waiting in a bridge for a core ad: the LevelPlay listener to answer and the
 * floor the ad's price must meet. Once an ad is delivered it holds the ad and hears its events;
 * fromBid marks an ad handed on without a floor check.
 */
class AdCallback(
    var listener: AdapterAdListener?,
    val floor: Double
) : AdListener2, AdSource {

    var ad: MediationAd? = null
    var fromBid = false

    override val logTag: String
        get() = "IronSource > Core"

    /** Drops the listener and the ad, so no further result is reported. */
    fun release() {
        listener = null
        ad = null
    }
}
