// Stand-in for a Maticoo SDK internal video ad view: a declaration of the static a merged lambda calls.
package com.maticoo.sdk.core.imp.video

class HybridAdView {
    companion object {
        @JvmStatic fun b(view: HybridAdView, file: java.io.File) {}
    }
}
