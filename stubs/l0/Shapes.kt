// Stand-in for Compose's RoundedCornerShape(dp) (l0.d_2.a, shrunk).
package l0

import androidx.compose.foundation.shape.RoundedCornerShape

object d_2 {
    @JvmStatic fun a(size: Float) = RoundedCornerShape(size)
    /** RoundedCornerShape(percent): kept as its number. */
    @JvmStatic fun a(percent: Int) = RoundedCornerShape(percent.toFloat())
}
