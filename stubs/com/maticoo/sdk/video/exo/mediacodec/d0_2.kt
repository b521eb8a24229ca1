// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.mediacodec

class d0_2 {
    companion object {
        @JvmStatic fun a(info: q_2): Int = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun a(format: com.maticoo.sdk.video.exo.m0_2, info: q_2): Int = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun b(info: q_2): Int = throw UnsupportedOperationException("stand-in")
    }
}
