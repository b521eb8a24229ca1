// Stand-in for a shrunk AppLovin SDK internal class: a declaration of the static a merged lambda calls.
package com.applovin.impl

class m2_2 {
    companion object {
        @JvmStatic fun c(sdk: com.applovin.impl.sdk.l_2) {}
    }
}
