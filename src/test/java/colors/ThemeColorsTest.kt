/*
 * Resolves colorBackground from a light and a dark Material theme and checks ThemeColors' lookups
 * and its test for light colours against them and fixed values.
 */
package colors

import android.view.ContextThemeWrapper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeColorsTest {
    @Test
    fun themeColourAndLightness() {
        val app = RuntimeEnvironment.getApplication()
        val light = ContextThemeWrapper(app, android.R.style.Theme_Material_Light)
        val dark = ContextThemeWrapper(app, android.R.style.Theme_Material)
        val lightBackground = ThemeColors.getColor(android.R.attr.colorBackground, View(light))
        // For an attribute the theme defines, getColorOrDefault equals getColor. For
        // R.attr.fontFamily it gives back the default, 7.
        assertEquals(lightBackground, ThemeColors.getColorOrDefault(light, android.R.attr.colorBackground, 7))
        assertTrue(ThemeColors.isColorLight(lightBackground))
        assertFalse(ThemeColors.isColorLight(ThemeColors.getColorOrDefault(dark, android.R.attr.colorBackground, 7)))
        assertEquals(7, ThemeColors.getColorOrDefault(light, R.attr.fontFamily, 7))
        // Transparent 0 and mid grey 0xFF808080 count as not light, while white does, so a grey of
        // 0x80 in every channel still falls below the cutoff.
        assertFalse(ThemeColors.isColorLight(0))
        assertFalse(ThemeColors.isColorLight(0xFF808080.toInt()))
        assertTrue(ThemeColors.isColorLight(0xFFFFFFFF.toInt()))
    }
}
