// Stand-in for androidx.webkit's JavaScriptReplyProxy (served only as AAR) under a readable name.
package app.webmessaging

abstract class ReplyChannel {
    abstract fun postMessage(message: String)
}
