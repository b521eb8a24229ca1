// Stand-in for Coil's ExifUtils (shrunk k9.m_2; Coil is a stand-in here): the mime types whose EXIF
// the "respect performance" policy reads.
package k9

object m_2 {
    @JvmField val a: Set<String> = setOf("image/jpeg", "image/webp", "image/heic", "image/heif")
}
