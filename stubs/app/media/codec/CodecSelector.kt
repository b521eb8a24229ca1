// Stand-in for a codec selector of a merged media library (readable name): its scorer.
package app.media.codec

interface CodecSelector {
    fun interface Scorer {
        fun score(p0: Any?): Int
    }
}
