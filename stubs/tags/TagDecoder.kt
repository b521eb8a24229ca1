// Stand-in for a metadata tag decoder of a merged media library (readable name): its frame filter.
package tags

interface TagDecoder {
    fun interface FrameFilter {
        fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }
}
