// Stand-in for a shrunk AppMetrica internal class (analytics).
package io.appmetrica.analytics.impl

class s2_2 {
    companion object {
        @JvmStatic fun a(throwable: Throwable?): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
