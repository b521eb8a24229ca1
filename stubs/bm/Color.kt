// Stand-in for Compose's Color(Long) (bm.a_2.b, shrunk).
package bm

import androidx.compose.ui.graphics.Color

object a_2 {
    @JvmStatic fun b(color: Long) = Color(color)
}
