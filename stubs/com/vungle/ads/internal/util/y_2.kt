// Stand-in for a shrunk Vungle SDK internal class.
package com.vungle.ads.internal.util

class y_2 {
    companion object {
        @JvmStatic fun b(action: Function0<*>) {}
    }
}
