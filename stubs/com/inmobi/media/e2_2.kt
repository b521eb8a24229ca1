// Stand-in for a shrunk InMobi SDK internal class (a merged lambda's other kind calls it).
package com.inmobi.media

class e2_2 {
    companion object {
        @JvmStatic fun a(target: e2_2) {}
    }
}
