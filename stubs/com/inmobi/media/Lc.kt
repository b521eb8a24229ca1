// Stand-in for a shrunk InMobi SDK internal class: a declaration of the static a merged lambda calls.
package com.inmobi.media

class Lc {
    companion object {
        @JvmStatic fun a(value: Zc): Any? = throw UnsupportedOperationException("stand-in")
    }
}
