// Stand-in for a shrunk AppLovin SDK internal class.
package com.applovin.impl

class u4_2 {
    interface b_2 {
        fun a(gotCifCert: Boolean, signature: Any?, cifCertFetchException: Any?)
    }

    companion object {
        @JvmStatic fun b(runnable: Runnable, gotCifCert: Boolean, signature: Any?, cifCertFetchException: Any?) {}
    }
}
