// Stand-in for a shrunk interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.upstream.cache

interface n_2 {
    fun a(): String
}
