/*
 * Singleton adapter that starts with lastError set to code 0. It reports fixed versions, throws
 * ClassNotFoundException for its activity class, and ignores initAds.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.MediationParameters
import ma.AdError2

object InvalidMediationAdapter : AdAdapter() {

    init {
        config.lastError = AdError2(0, "Adapter is not valid")
    }

    override fun getSDKVersion(): String = "1.0.0"

    override fun getAdapterVersion(): String = "1.0.0.0"

    @Throws(ClassNotFoundException::class)
    override fun getActivityClass(): Class<Any> {
        throw ClassNotFoundException()
    }

    override fun initAds(request: MediationParameters) {
    }
}
