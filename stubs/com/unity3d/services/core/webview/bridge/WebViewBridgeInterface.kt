// Stand-in for a Unity Ads internal web-view bridge (declaration): its message handler.
package com.unity3d.services.core.webview.bridge

import android.net.Uri
import android.webkit.WebView
import app.webmessaging.ReplyChannel
import app.webmessaging.WebMessagePayload

interface WebViewBridgeInterface {
    fun onHandleCallback(webView: WebView, message: WebMessagePayload, uri: Uri, isMainFrame: Boolean, reply: ReplyChannel)
}
