// Stand-in for a shrunk InMobi SDK internal class (a merged lambda's other kind calls it; declaration).
package com.inmobi.media

open class e2_2 {
    companion object {
        @JvmStatic fun a(target: e2_2) {}
    }
}
