// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.offline

class q_2 {
    companion object {
        @JvmStatic fun a(bundle: android.os.Bundle): com.maticoo.sdk.video.exo.l_2 = throw UnsupportedOperationException("stand-in")
    }
}
