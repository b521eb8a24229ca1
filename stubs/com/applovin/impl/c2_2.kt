// Stand-in for a shrunk AppLovin SDK internal class.
package com.applovin.impl

class c2_2 {
    companion object {
        @JvmStatic fun E(target: c2_2) {}
        @JvmStatic fun J(target: c2_2) {}
    }
}
