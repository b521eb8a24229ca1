// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.offline

class j_2 {
    fun a(source: com.maticoo.sdk.video.exo.scheduler.f_2, i: Int) {}
}
