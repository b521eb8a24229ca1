// Stand-in for a shrunk Vungle SDK internal class.
package com.vungle.ads.internal.omsdk

class c_2 {
    companion object {
        @JvmStatic fun a(target: c_2) {}
    }
}
