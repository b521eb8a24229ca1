// Stand-in for a shrunk audio class of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo.audio

open class w_2 {
    open fun b(name: String) {}
    open fun c(error: Exception) {}
}
