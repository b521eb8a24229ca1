// Stand-in for androidx.webkit's WebMessageCompat (served only as AAR) under a readable name: its data.
package app.webmessaging

open class WebMessagePayload(@JvmField val data: String?)
