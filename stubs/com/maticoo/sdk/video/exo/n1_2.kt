// Stand-in for a shrunk class of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo

open class n1_2 {
    open fun a(pair: android.util.Pair<*, *>) {}
}
