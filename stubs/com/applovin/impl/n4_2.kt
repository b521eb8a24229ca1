// Stand-in for a shrunk AppLovin SDK internal class: a declaration of the static a merged lambda calls.
package com.applovin.impl

class n4_2 {
    companion object {
        @JvmStatic fun o(value: n4_2) {}
    }
}
