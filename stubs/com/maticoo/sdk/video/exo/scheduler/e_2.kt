// Stand-in for a shrunk class of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo.scheduler

interface e_2 {
    fun a()
}
