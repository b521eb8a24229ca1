package com.velvovik.mediation.core

import com.velvovik.mediation.api.BidSource
import ads.AdError2

/**
 * A signal collection an adapter answers: the load request it is for, whose results go to the
 * bid source. Signals go to onSignalsCollected; a failure goes to fail or any of its other names.
 */
class SignalRequest(
    val request: MediationAdRequest,
    private val callback: BidSource
) : MediationAdRequest by request {

    /** When the collection started (ms). */
    val loadStartTime = System.currentTimeMillis()

    fun onSignalsCollected(signals: String) = callback.onSignalSuccess(signals)

    override fun fail(error: AdError2) = callback.onSignalFailed(error)

    // The request's other names for fail, or delegation would hand them to the wrapped request.
    override fun onAdLoadFailed(error: AdError2) = fail(error)
    override fun onLoadFailed(error: AdError2) = fail(error)
    override fun onFailure(error: AdError2) = fail(error)
}
