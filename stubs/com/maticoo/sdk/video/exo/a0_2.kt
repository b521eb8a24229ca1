// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo

class a0_2 {
    companion object {
        @JvmStatic fun i(player: u1_2, listener: z1_2) {}
        @JvmStatic fun g(player: u1_2, listener: z1_2) {}
    }
}
