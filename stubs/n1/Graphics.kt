// Stand-in for the shrunk names of Compose's graphics that the compiled-form files call (n1.*): thin
// aliases of the readable stand-in.
package n1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** clip(shape), with the graphics-layer flags passed by hand. */
object r0_2 {
    @JvmStatic fun b(modifier: Modifier, shape: Shape, flags: Int) = modifier.clip(shape)
}

object c1_2 {
    @JvmField val a: Shape = RectangleShape
}

typealias z_2 = androidx.compose.ui.graphics.ColorFilter

/** SolidColor(color). */
typealias l1_2 = androidx.compose.ui.graphics.SolidColor
