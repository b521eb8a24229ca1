// Stand-in for a shrunk InMobi SDK internal class: a declaration of the static a merged lambda calls.
package com.inmobi.media

class Yc {
    companion object {
        @JvmStatic fun b(value: Yc): Any? = throw UnsupportedOperationException("stand-in")
    }
}
