// Stand-in for a shrunk Vungle SDK internal class.
package com.vungle.ads.internal.util

class n_2 {
    companion object {
        @JvmStatic @Throws(java.io.IOException::class)
        fun a(stream: java.io.InputStream): java.io.ObjectInputStream = throw UnsupportedOperationException("stand-in")
    }
}
