// Stand-in for a shrunk AppMetrica internal class (analytics).
package io.appmetrica.analytics.impl

class Zb {
    companion object {
        @JvmStatic fun a(first: Zb, second: X) {}
    }
}
