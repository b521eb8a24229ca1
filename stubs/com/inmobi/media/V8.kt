// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

class V8 {
    companion object {
        @JvmStatic fun a(target: Y5) {}
    }
}
