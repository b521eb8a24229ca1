// Stand-in for a shrunk class of the media player inside the Maticoo SDK: a declaration of the static
// a merged lambda calls.
package com.maticoo.sdk.video.exo

class a1_2 {
    companion object {
        @JvmStatic fun a(bundle: android.os.Bundle): l_2 = throw UnsupportedOperationException("stand-in")
    }
}
