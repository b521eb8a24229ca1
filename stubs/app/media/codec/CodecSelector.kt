// Stand-in for a codec selector of a merged media library (readable name): its scorer.
package app.media.codec

interface CodecSelector {
    fun interface Scorer {
        fun score(p0: Any?): Int
    }

    companion object {
        /** The other mime type a codec may decode the format as: declaration only. */
        @JvmStatic fun fallbackMimeType(format: androidx.media3.common.a_2): String? = throw UnsupportedOperationException("stand-in")
    }
}
