// Stand-in for Jetpack Compose's foundation (androidx.compose.foundation): not the real Compose.
// Image adds an image node naming what it shows; clickable adds the element that holds the click
// handler; background, border and clip are recorded as elements.
package androidx.compose.foundation

import androidx.compose.foundation.layout.emitNode
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import g1.Element

class ClickableElement(val enabled: Boolean, val onClick: () -> Unit) : Element("clickable")

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = then(ClickableElement(enabled, onClick))

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = then(Element("background", color, shape))
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape): Modifier = then(Element("background", brush, shape))
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = then(Element("border", width, color, shape))
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = then(Element("border", width, brush, shape))

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: g1.a_2 = g1.a_2.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
) = emitNode("Image", modifier) { it.image = painter.source }

@RequiresOptIn
annotation class ExperimentalFoundationApi
