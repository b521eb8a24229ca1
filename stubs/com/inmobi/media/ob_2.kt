// Stand-in for a shrunk InMobi SDK internal class: a declaration of the static a merged lambda calls.
package com.inmobi.media

class ob_2 {
    companion object {
        @JvmStatic fun a(value: ob_2): Any? = throw UnsupportedOperationException("stand-in")
    }
}
