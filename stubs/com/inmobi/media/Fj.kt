// Stand-in for a shrunk InMobi SDK internal class: declarations of the statics merged lambdas call.
package com.inmobi.media

class Fj {
    companion object {
        @JvmStatic fun a(value: Fj): Any? = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun l(value: Fj): Any? = throw UnsupportedOperationException("stand-in")
    }
}
