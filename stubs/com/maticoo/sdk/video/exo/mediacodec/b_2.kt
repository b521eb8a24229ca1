// Stand-in for a shrunk class of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.mediacodec

class b_2 {
    fun a(sink: m_2, codec: android.media.MediaCodec, presentationTimeUs: Long, nanoTime: Long) {}
}
