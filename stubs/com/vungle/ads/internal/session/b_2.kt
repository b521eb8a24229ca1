// Stand-in for a shrunk Vungle SDK internal class: a declaration of the static a merged lambda calls.
package com.vungle.ads.internal.session

class b_2 {
    companion object {
        @JvmStatic fun b(value: b_2) {}
    }
}
