/*
 * Checks that a TextAppearance read from the platform's Large style fills a TextPaint: size, the
 * theme's primary text color, a sans-serif style without fake bold, and one report to the object
 * passed in.
 */
package ui.textappearance

import android.graphics.Typeface
import android.text.TextPaint
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextAppearanceTest {
    @Test
    fun appearanceIsAppliedToPaint() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_Material_Light)
        val appearance = TextAppearance(context, android.R.style.TextAppearance_Large)
        val paint = TextPaint()
        val delivered = mutableListOf<Boolean>()
        appearance.applyToPaint(context, paint, object : com.velvovik.internal.a_2(0) {
            // Records each flag passed in; the test expects exactly one call, with true.
            override fun a0(typeface: Typeface, fontWasCached: Boolean) { delivered += fontWasCached }
            // Any call here fails the test, showing the reason code.
            override fun Z(reason: Int) = throw AssertionError("failed $reason")
        })
        // The expected color: the default of the theme's textColorPrimary list.
        val primary = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary)).getColorStateList(0)!!
        assertEquals(listOf(true), delivered)
        assertEquals(22f, paint.textSize)
        assertEquals(primary.defaultColor, paint.color)
        assertEquals(Typeface.SANS_SERIF.style, paint.typeface.style)
        assertEquals(false, paint.isFakeBoldText)
    }
}
