// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.extractor.flv

class b_2 {
    companion object {
        @JvmStatic fun b(): Array<com.maticoo.sdk.video.exo.extractor.q_2> = throw UnsupportedOperationException("stand-in")
    }
}
