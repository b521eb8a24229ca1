// Stand-in for a shrunk codec-scorer interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.mediacodec

interface c0_2 {
    fun a_10(info: Any?): Int
}
