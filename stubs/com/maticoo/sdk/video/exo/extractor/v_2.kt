// Stand-in for a shrunk extractors-factory interface of the media player inside the Maticoo SDK.
package com.maticoo.sdk.video.exo.extractor

interface v_2 {
    fun a_9(): Array<q_2>
}
