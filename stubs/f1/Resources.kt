// Stand-in for Compose's stringResource (f1.t_2.f, shrunk).
package f1

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object t_2 {
    @JvmStatic fun f(id: Int, composer: Composer) = stringResource(id)
}
