// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.offline

class g_2 {
    companion object {
        @JvmStatic fun a(first: d_2, second: d_2): Int = throw UnsupportedOperationException("stand-in")
    }
}
