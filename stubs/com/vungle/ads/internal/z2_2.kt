// Stand-in for a shrunk Vungle SDK internal class: a declaration of the static a merged lambda calls.
package com.vungle.ads.internal

class z2_2 {
    companion object {
        @JvmStatic fun a(callback: com.vungle.ads.BidTokenCallback, value: Lazy<*>) {}
    }
}
