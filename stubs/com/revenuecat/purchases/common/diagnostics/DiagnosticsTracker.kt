// Stand-in for a RevenueCat internal class (billing): a declaration of the static a merged lambda calls.
package com.revenuecat.purchases.common.diagnostics

class DiagnosticsTracker {
    companion object {
        @JvmStatic fun a(action: Function0<*>) {}
    }
}
