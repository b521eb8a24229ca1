// Stand-in for Jetpack Compose's fonts (androidx.compose.ui.text.font): not the real Compose.
package androidx.compose.ui.text.font

/**
 * Any weight is accepted here, while Compose requires it to be from 1 to 1000.
 */
class FontWeight(val weight: Int) {
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight

    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)
        val W100 = Thin
        val W300 = Light
        val W400 = Normal
        val W500 = Medium
        val W600 = SemiBold
        val W700 = Bold
        val W800 = ExtraBold
        val W900 = Black
    }
}

/**
 * Without equals, FontStyle(1) is not Italic here, unlike in Compose, where styles compare by
 * value.
 */
class FontStyle(val value: Int) {
    companion object {
        val Normal = FontStyle(0)
        val Italic = FontStyle(1)
    }
}

class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal)

class FontFamily(val fonts: List<Font>) {
    companion object {
        val Default = FontFamily(emptyList())
    }
}

fun FontFamily(vararg fonts: Font) = FontFamily(fonts.toList())
