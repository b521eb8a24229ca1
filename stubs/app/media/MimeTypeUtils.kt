// Stand-in for media3's MimeTypes (served only as AAR) under the readable name the media files use:
// the top-level type of a mime type (1 audio, 2 video, 3 text, 4 image, -1 other) and a codec
// string's mime type for the common codec prefixes.
package app.media

object MimeTypeUtils {
    private val codecMimeTypes = listOf(
        "avc" to "video/avc", "hev" to "video/hevc", "hvc" to "video/hevc", "vp8" to "video/x-vnd.on2.vp8",
        "vp9" to "video/x-vnd.on2.vp9", "vp09" to "video/x-vnd.on2.vp9", "av01" to "video/av01",
        "mp4a" to "audio/mp4a-latm", "ac-3" to "audio/ac3", "ec-3" to "audio/eac3", "opus" to "audio/opus",
        "vorbis" to "audio/vorbis", "flac" to "audio/flac"
    )

    @JvmStatic
    fun getTrackType(mimeType: String?): Int = when {
        mimeType == null -> -1
        isAudio(mimeType) -> 1
        isVideo(mimeType) -> 2
        mimeType.startsWith("text/") -> 3
        mimeType.startsWith("image/") -> 4
        else -> -1
    }

    @JvmStatic
    fun getMediaMimeType(codec: String?): String? {
        val c = codec?.trim()?.lowercase() ?: return null
        return codecMimeTypes.firstOrNull { c.startsWith(it.first) }?.second
    }

    @JvmStatic fun isAudio(mimeType: String?): Boolean = mimeType?.startsWith("audio/") == true
    @JvmStatic fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video/") == true
}
