// Stand-in for media constants of a merged media library (readable name): a number as a bundle key.
package app.media.core

object MediaConstants {
    @JvmStatic fun toKey(value: Int): String = value.toString(Character.MAX_RADIX)
}
