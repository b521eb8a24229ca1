// Stand-in for a RevenueCat internal class with the shrunk static it calls (billing).
package com.revenuecat.purchases.common.events

class EventsManager {
    companion object {
        @JvmStatic fun a(action: Function0<*>) {}
    }
}
