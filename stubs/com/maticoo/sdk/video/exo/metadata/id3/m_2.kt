// Stand-in for a shrunk ID3 frame predicate of the media player inside the Maticoo SDK (declaration).
package com.maticoo.sdk.video.exo.metadata.id3

interface m_2 {
    fun a(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean
}
