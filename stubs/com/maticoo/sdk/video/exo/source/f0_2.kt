// Stand-in for a shrunk class of the media player inside the Maticoo SDK: declarations of the members merged lambdas call.
package com.maticoo.sdk.video.exo.source

open class f0_2 {
    open fun b(output: com.maticoo.sdk.video.exo.extractor.i0_2) {}
    open fun j() {}
}
