package com.velvovik.adapters

import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.MediationParameters

/** A network adapter for the tests: found by its class name, its initialization succeeds at once. */
class HyprMXAdapter : AdAdapter() {
    var initialized = false

    override fun isInitialized() = initialized

    override fun initAds(request: MediationParameters) {
        initialized = true
        config.onInitSuccess()
    }
}
