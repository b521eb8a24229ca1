// Stand-in for Compose UI's LocalPinnableContainer (shrunk e2.y0_2.a_5): a composition local with no
// container unless one is provided.
package e2

import androidx.compose.runtime.staticCompositionLocalOf

object y0_2 {
    @JvmField
    val a_5 = staticCompositionLocalOf<x0_2?> { null }
}
