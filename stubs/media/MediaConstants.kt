// Stand-in for a media-player constants class of a merged library (readable name).
package media

object MediaConstants {
    @JvmField var value: Int = 0
}
