// Stand-in for the RevenueCat billing SDK (com.revenuecat.purchases): not the real service.
// It answers unpaid: no active subscription, and a purchase fails. Only a test's own call may set it paid.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var deviceIdentifiersCollected = false
        private set

    fun collectDeviceIdentifiers() {
        deviceIdentifiersCollected = true
    }

    companion object {
        private var instance: Purchases? = null

        /** Throws until [configure] has run, as the real SDK does. */
        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured")

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration).also { instance = it }
    }
}
