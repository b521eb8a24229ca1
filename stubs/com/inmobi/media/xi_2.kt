// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class xi_2 {
    companion object {
        @JvmStatic fun a(target: xi_2) {}
    }
}
