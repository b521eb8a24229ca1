// Stand-in for a shrunk bundleable-creator interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo

interface k_2 {
    fun a_7(bundle: android.os.Bundle): l_2
}
