package com.velvovik.adapters.exchange.bridge

import com.velvovik.mediation.api.BridgeListener

/** A bridge that waits for its HTTP notice to end. */
interface ExchangeBridge : BridgeListener {
    fun onRequestFinished()
}
