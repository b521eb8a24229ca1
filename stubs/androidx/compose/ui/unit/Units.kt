// Stand-in for Jetpack Compose's units (androidx.compose.ui.unit): not the real Compose. As in the
// compiled form, a Dp is its Float value and a TextUnit (sp) is a Long holding the Float's bits.
package androidx.compose.ui.unit

typealias Dp = Float
typealias TextUnit = Long

val Int.dp: Dp get() = toFloat()
val Float.dp: Dp get() = this
val Double.dp: Dp get() = toFloat()
val Int.sp: TextUnit get() = toFloat().sp
val Float.sp: TextUnit get() = toRawBits().toLong()
val Double.sp: TextUnit get() = toFloat().sp

/** The current density: turns dp into sp by the font scale. */
class Density(val density: Float, val fontScale: Float) {
    fun toSp(dp: Dp): TextUnit = (dp / fontScale).sp
}
