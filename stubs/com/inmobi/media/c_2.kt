// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class c_2 {
    companion object {
        @JvmStatic fun a(target: c_2, argument: A5): Any? = throw UnsupportedOperationException("stand-in")
    }
}
