package com.velvovik.adapters.ysonetwork

import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.mediation.core.MediationParameters
import com.ysocorp.ysonetwork.YsoNetwork
import errors.AdError2

/**
 * Reports the result of YsoNetwork.initialize to the init request: success once the SDK says it
 * is initialized, otherwise a failure with code 0.
 */
class YsoInitRunnable(private val request: MediationParameters) : Runnable {

    override fun run() {
        val initRequest = request as AdapterInitializer
        if (YsoNetwork.isInitialized()) initRequest.onInitSuccess()
        else initRequest.fail(AdError2(0, "YSO Network not initialized"))
    }
}
