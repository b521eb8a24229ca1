package com.velvovik.mediation.core

import com.velvovik.mediation.api.BidSource
import ads.AdError2

/**
 * A signal collection an adapter answers: the load request it is for, whose results go to the
 * bid source. Signals go to onSignalsCollected; a failure goes to fail.
 */
class SignalRequest(
    val request: MediationAdRequest,
    private val callback: BidSource
) : MediationAdRequest by request {

    /** When the collection started (ms). */
    val loadStartTime = System.currentTimeMillis()

    fun onSignalsCollected(signals: String) = callback.onSignalSuccess(signals)

    override fun fail(error: AdError2) = callback.onSignalFailed(error)
}
