// Stand-in for a RevenueCat internal class with the shrunk static it calls (billing).
package com.revenuecat.purchases.common.offerings

class OfferingsManager {
    companion object {
        @JvmStatic fun a(callback: Function0<*>) {}
    }
}
