// Stand-in for a shrunk AppMetrica internal class (analytics).
package io.appmetrica.analytics.impl

class q2_2 {
    companion object {
        @JvmStatic fun a(target: q2_2) {}
    }
}
