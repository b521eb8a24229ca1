// Stand-in for a shrunk Vungle SDK internal class (its web view client): declarations of the statics
// merged lambdas call.
package com.vungle.ads.internal.ui

import android.webkit.WebView

class z_2 {
    companion object {
        @JvmStatic fun a(client: z_2, webView: WebView) {}
        @JvmStatic fun b(client: z_2, webView: WebView) {}
        @JvmStatic fun a(visible: Boolean, client: z_2) {}
    }
}
