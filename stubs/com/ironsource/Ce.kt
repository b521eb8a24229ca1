// Stand-in for a shrunk ironSource SDK internal class.
package com.ironsource

class Ce {
    companion object {
        @JvmStatic fun g(context: android.content.Context, listener: ve_2, ad: te_2) {}
        @JvmStatic fun c(target: Ve) {}
        @JvmStatic fun f(error: com.ironsource.mediationsdk.logger.IronSourceError) {}
    }
}
