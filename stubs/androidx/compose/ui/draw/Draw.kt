// Stand-in for Jetpack Compose's drawing modifiers (androidx.compose.ui.draw): not the real Compose.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import g1.Element

fun Modifier.clip(shape: Shape): Modifier = then(Element("clip", shape))
fun Modifier.alpha(alpha: Float): Modifier = then(Element("alpha", alpha))
