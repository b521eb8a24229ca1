/*
 * Passes the result of Pangle bidding-token collection to a signals request: the token on success,
 * or an error mapped from Pangle's code and message on failure. Both paths cast the callback to
 * SignalRequest, so any other SignalsCallback throws ClassCastException.
 */
package com.velvovik.adapters.pangle

import adutils.mapPangleErrorCode
import com.bytedance.sdk.openadsdk.api.init.PAGBidCallback
import com.bytedance.sdk.openadsdk.api.init.PAGBidError
import com.velvovik.mediation.core.SignalRequest as SignalsRequest
import com.velvovik.mediation.core.SignalsCallback

internal class PangleBidCallback(
    private val callback: SignalsCallback
) : PAGBidCallback {

    override fun onBiddingTokenCollected(token: String) {
        (callback as SignalsRequest).onSignalsCollected(token)
    }

    override fun onBiddingTokenFailed(error: PAGBidError) {
        val adError = error.code.mapPangleErrorCode(error.message)
        (callback as SignalsRequest).fail(adError)
    }
}
