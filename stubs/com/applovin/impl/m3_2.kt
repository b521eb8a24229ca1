// Stand-in for a shrunk AppLovin SDK internal class: a declaration of the static a merged lambda calls.
package com.applovin.impl

class m3_2 {
    companion object {
        @JvmStatic fun h(value: j5_2): Any? = throw UnsupportedOperationException("stand-in")
    }
}
