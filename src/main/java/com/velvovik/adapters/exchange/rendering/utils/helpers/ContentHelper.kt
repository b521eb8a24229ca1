package com.velvovik.adapters.exchange.rendering.utils.helpers

/** Content kinds an MRAID creative opens. */
object ContentHelper {
    /** True for a video MIME type ("video/..."). */
    @JvmStatic
    fun isVideo(content: String): Boolean = content.startsWith("video/")
}
