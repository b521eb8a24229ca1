// Stand-in for a shrunk callback interface of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo.util

interface j_2 {
    fun a(p0: Any?)
}
