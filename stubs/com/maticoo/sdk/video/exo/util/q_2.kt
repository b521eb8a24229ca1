// Stand-in for a shrunk listener-event interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.util

interface q_2 {
    fun a(obj: Any?)
}
