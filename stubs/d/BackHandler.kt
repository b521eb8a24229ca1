// Stand-in for activity-compose's BackHandler in compiled form (d.h_2.a, shrunk).
package d

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object h_2 {
    @JvmStatic fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int) = BackHandler(enabled, onBack)
}
