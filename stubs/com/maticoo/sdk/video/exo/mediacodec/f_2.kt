// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.mediacodec

class f_2 {
    fun b() {}
}
