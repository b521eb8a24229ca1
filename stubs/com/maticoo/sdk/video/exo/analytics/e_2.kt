// Stand-in for a shrunk analytics class of the media player inside the Maticoo SDK: the statics merged lambdas call.
package com.maticoo.sdk.video.exo.analytics

class e_2 {
    companion object {
        @JvmStatic fun a(time: a_2, error: Exception, listener: c_2) {}
        @JvmStatic fun c(time: a_2, error: Exception, listener: c_2) {}
        @JvmStatic fun a(time: a_2, value: com.maticoo.sdk.video.exo.text.d_2, listener: c_2) {}
        @JvmStatic fun a(time: a_2, value: String, listener: c_2) {}
        @JvmStatic fun c(time: a_2, value: com.maticoo.sdk.video.exo.decoder.f_2, listener: c_2) {}
        @JvmStatic fun a(time: a_2, value: com.maticoo.sdk.video.exo.x1_2, listener: c_2) {}
        @JvmStatic fun d(time: a_2, index: Int, listener: c_2) {}
        @JvmStatic fun a(time: a_2, value: com.maticoo.sdk.video.exo.t1_2, listener: c_2) {}
        @JvmStatic fun a(time: a_2, timestamp: Long, index: Int, listener: c_2) {}
        @JvmStatic fun a(time: a_2, index: Int, timestamp: Long, listener: c_2) {}
        @JvmStatic fun a(time: a_2, value: com.maticoo.sdk.video.exo.source.p_2, listener: c_2) {}
        @JvmStatic fun a(time: a_2, value: com.maticoo.sdk.video.exo.v2_2, listener: c_2) {}
    }
}
