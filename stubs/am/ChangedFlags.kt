// Stand-in for Compose's updateChangedFlags (am.k_2.i, shrunk).
package am

import androidx.compose.runtime.updateChangedFlags

object k_2 {
    @JvmStatic fun i(flags: Int) = updateChangedFlags(flags)
}
