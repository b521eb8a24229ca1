// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo

class x_2 {
    fun a(listener: z1_2) {}

    companion object {
        @JvmStatic fun a(list: List<*>, listener: z1_2) {}
    }
}
