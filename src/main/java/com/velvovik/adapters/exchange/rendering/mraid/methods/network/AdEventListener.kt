package com.velvovik.adapters.exchange.rendering.mraid.methods.network

/** What an MRAID creative asks of its host: open content, and a failed expand. */
interface AdEventListener {
    fun openContent(url: String, content: String)
    fun onExpandFailed()
}
