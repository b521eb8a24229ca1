// Stand-in for a shrunk class of the media player inside the Maticoo SDK: a declaration of the static
// a merged lambda calls.
package com.maticoo.sdk.video.exo.source

class n0_2 {
    companion object {
        @JvmStatic fun a(value: m0_2) {}
    }
}
