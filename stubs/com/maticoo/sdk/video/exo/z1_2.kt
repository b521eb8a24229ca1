// Stand-in for a shrunk player-listener interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo

interface z1_2 {
    fun onRenderedFirstFrame()
}
