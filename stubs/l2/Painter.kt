// Stand-in for Compose's painterResource (l2.b_2.a, shrunk).
package l2

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource

object b_2 {
    @JvmStatic fun a(id: Int, composer: Composer, changed: Int) = painterResource(id)
}
