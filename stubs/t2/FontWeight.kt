// Stand-in for Compose's FontWeight companion values (t2.z_2, shrunk).
package t2

import androidx.compose.ui.text.font.FontWeight

object z_2 {
    @JvmField val g = FontWeight.Bold
    @JvmField val i = FontWeight.Black
}
