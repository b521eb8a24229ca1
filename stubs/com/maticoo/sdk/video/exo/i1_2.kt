// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo

class i1_2 {
    companion object {
        @JvmStatic fun a(bundle: android.os.Bundle): l_2 = throw UnsupportedOperationException("stand-in")
    }
}
