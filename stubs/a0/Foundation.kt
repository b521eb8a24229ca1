// Stand-in for the shrunk names of Compose's foundation that the compiled-form files call (a0.*): thin
// aliases of the readable stand-in in androidx.compose.foundation.
package a0

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Image(painter, modifier, contentDescription, contentScale, alpha, colorFilter). */
object z0_2 {
    @JvmStatic fun a(
        painter: Painter, modifier: Modifier?, contentDescription: String?, contentScale: ContentScale?, alpha: Float,
        colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
    ) = Image(painter, contentDescription, modifier ?: Modifier, contentScale = contentScale ?: ContentScale.Fit, colorFilter = colorFilter)
}

/** The border element: border(width, brush, shape). */
class z_2(width: Float, brush: androidx.compose.ui.graphics.Brush, shape: Shape) : g1.Element("border", width, brush, shape)

/** background(color, shape). */
object m_2 {
    @JvmStatic fun a(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}

/** clickable(enabled, onClick); bit 0 of the mask leaves enabled at its default, true. */
object e0_2 {
    @JvmStatic fun a(modifier: Modifier, enabled: Boolean, onClick: Function0<*>, mask: Int) =
        modifier.clickable(enabled || mask and 1 != 0) { onClick() }
}
