// Stand-in for a shrunk AppLovin SDK internal ad class: a declaration of the static a merged lambda calls.
package com.applovin.impl.sdk.ad

open class b_2 {
    companion object {
        @JvmStatic fun D(ad: b_2, value: com.applovin.impl.j5_2): Any? = throw UnsupportedOperationException("stand-in")
    }
}
