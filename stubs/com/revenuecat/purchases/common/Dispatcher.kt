// Stand-in for a RevenueCat internal class (billing): a declaration of the static a merged lambda calls.
package com.revenuecat.purchases.common

open class Dispatcher {
    companion object {
        @JvmStatic fun a(runnable: Runnable, dispatcher: Dispatcher) {}
    }
}
