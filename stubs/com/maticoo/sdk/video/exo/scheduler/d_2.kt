// Stand-in for a shrunk interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.scheduler

interface d_2 {
    fun a(source: f_2, i: Int)
}
