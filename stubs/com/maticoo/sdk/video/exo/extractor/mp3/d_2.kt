// Stand-in for a shrunk MP3 extractor class of the media player inside the Maticoo SDK: a declaration
// of the static a merged lambda calls.
package com.maticoo.sdk.video.exo.extractor.mp3

class d_2 {
    companion object {
        @JvmStatic fun a(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
