// Stand-in for AppLovin MaxAdapter (public API name; ad network): its completion listener.
package com.applovin.mediation.adapter

interface MaxAdapter {
    enum class InitializationStatus

    fun interface OnCompletionListener {
        fun onCompletion(status: InitializationStatus?, message: String?)
    }
}
