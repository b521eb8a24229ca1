// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.offline

class o_2 {
    fun a(j: Long, j2: Long, j3: Long) {}
}
