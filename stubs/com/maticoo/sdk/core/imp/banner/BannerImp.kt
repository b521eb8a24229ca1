// Stand-in for a Maticoo SDK internal class with the shrunk static it calls.
package com.maticoo.sdk.core.imp.banner

class BannerImp {
    companion object {
        @JvmStatic fun e(target: BannerImp) {}
    }
}
