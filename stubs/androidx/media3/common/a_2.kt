// Stand-in for media3's Format (shrunk androidx.media3.common.a_2; served only as AAR), with the
// fields merged files read: label b, language d, role flags f, bitrate i, codecs j, sample mime type
// m, width s, height t, channel count A, sample rate B (-1 = unknown). Declaration only.
package androidx.media3.common

open class a_2(
    @JvmField val m: String? = null,
    @JvmField val b: String? = null,
    @JvmField val d: String? = null,
    @JvmField val f: Int = 0,
    @JvmField val i: Int = -1,
    @JvmField val j: String? = null,
    @JvmField val s: Int = -1,
    @JvmField val t: Int = -1,
    @JvmField val A: Int = -1,
    @JvmField val B: Int = -1
)
