// Stand-in for a shrunk AppMetrica internal class (analytics).
package io.appmetrica.analytics.impl

class po {
    companion object {
        @JvmStatic fun a(manager: android.os.UserManager): Any? = throw UnsupportedOperationException("stand-in")
    }
}
