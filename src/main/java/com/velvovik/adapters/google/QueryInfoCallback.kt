/*
 * Passes the Google query info result to the signal request: the query string on success, or an
 * error with code 0 and the Google message on failure. Both imported aliases name the same
 * SignalRequest type.
 */
package com.velvovik.adapters.google

import com.velvovik.mediation.core.SignalRequest as SignalsRequest
import com.velvovik.mediation.core.SignalRequest as SignalsListener
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.query.QueryInfoGenerationCallback
import ads.AdError2

class QueryInfoCallback(@JvmField val listener: SignalsListener) : QueryInfoGenerationCallback() {

    override fun onSuccess(queryInfo: QueryInfo) {
        (listener as SignalsRequest).onSignalsCollected(queryInfo.query)
    }

    override fun onFailure(errorMessage: String) {
        (listener as SignalsRequest).fail(AdError2(0, errorMessage))
    }
}
