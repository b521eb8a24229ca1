// Stand-in for a shrunk AppLovin SDK internal class.
package com.applovin.impl.mediation

class f_2 {
    companion object {
        @JvmStatic fun b(holder: com.applovin.impl.u4_2, status: com.applovin.mediation.adapter.MaxAdapter.InitializationStatus?, message: String?) {}
    }
}
