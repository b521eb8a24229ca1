// Stand-in for androidx.webkit's WebViewCompat web-message listener (served only as AAR) under the
// readable names a merged lambda class uses.
package app.webmessaging

import android.net.Uri
import android.webkit.WebView

class WebMessaging {
    fun interface Listener {
        fun onPostMessage(webView: WebView, message: WebMessagePayload, uri: Uri, isMainFrame: Boolean, reply: ReplyChannel)
    }
}
