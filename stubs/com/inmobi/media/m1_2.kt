// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class m1_2 {
    companion object {
        @JvmStatic fun b(target: m1_2) {}
        @JvmStatic fun c(target: m1_2) {}
    }
}
