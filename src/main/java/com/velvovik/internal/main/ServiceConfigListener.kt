package com.velvovik.internal.main

/** Told when the SDK's remote configuration arrives. */
interface ServiceConfigListener {
    fun applyConfig(services: AdapterState)
}
