// Stand-in for a RevenueCat internal class with the shrunk static it calls (billing).
package com.revenuecat.purchases.google

class BillingWrapper {
    companion object {
        @JvmStatic fun d(callback: Function1<*, *>) {}
        @JvmStatic fun b(wrapper: BillingWrapper) {}
    }
}
