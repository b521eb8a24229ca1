// Stand-in for Jetpack Compose's shapes (androidx.compose.foundation.shape): not the real Compose.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val topStart: Dp, val topEnd: Dp, val bottomEnd: Dp, val bottomStart: Dp) : Shape {
    constructor(size: Dp) : this(size, size, size, size)
}

fun RoundedCornerShape(percent: Int) = RoundedCornerShape(percent.toFloat())

val CircleShape = RoundedCornerShape(50)
