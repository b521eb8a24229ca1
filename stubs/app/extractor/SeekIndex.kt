// Stand-in for media3's SeekMap (served only as AAR) under the readable name a merged lambda uses: its
// duration and seekability; Unseekable has only a duration. Declaration only.
package app.extractor

interface SeekIndex {
    fun getDurationUs(): Long
    fun isSeekable(): Boolean

    class Unseekable(private val durationUs: Long) : SeekIndex {
        override fun getDurationUs() = durationUs
        override fun isSeekable() = false
    }
}
