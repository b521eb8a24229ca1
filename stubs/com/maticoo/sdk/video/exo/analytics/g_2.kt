// Stand-in for a shrunk analytics class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.analytics

class g_2 {
    companion object {
        @JvmStatic fun a(): Any? = throw UnsupportedOperationException("stand-in")
    }
}
