// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class m1_2 {
    companion object {
        @JvmStatic fun b(target: m1_2) {}
        @JvmStatic fun c(target: m1_2) {}
        @JvmStatic fun a(target: m1_2): Any? = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun a(target: m1_2, view: xi_2, value: String) {}
    }
}
