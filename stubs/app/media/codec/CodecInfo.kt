// Stand-in for a codec description of a merged media library (readable name): its name.
package app.media.codec

class CodecInfo(val name: String, @JvmField val mimeType: String) {
    /** Whether the codec can decode the format: declaration only. */
    fun supportsFormat(format: androidx.media3.common.a_2, checkPerformance: Boolean): Boolean = throw UnsupportedOperationException("stand-in")
}
