// Stand-in for Jetpack Compose's graphics values (androidx.compose.ui.graphics): not the real Compose.
package androidx.compose.ui.graphics

/** An ARGB colour. */
class Color(val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Color(0x%08X)".format(value)

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Gray = Color(0xFF888888)
        val Red = Color(0xFFFF0000)
        // Unspecified and Transparent hold the same value, so here they are equal, unlike in
        // Compose, where they differ.
        val Unspecified = Color(0x00000000)
    }
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 255) =
    Color((alpha.toLong() shl 24) or (red.toLong() shl 16) or (green.toLong() shl 8) or blue.toLong())

interface Shape

val RectangleShape: Shape = object : Shape {
    override fun toString() = "RectangleShape"
}

open class Brush
class SolidColor(val value: Color) : Brush()

/** A tint for an image. */
open class ColorFilter(val color: Color, val mode: Int)
