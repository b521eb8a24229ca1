/*
 * Reruns MainScreen.showMainContent with the same activity when Compose restarts its scope.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.landato.sword.MainActivity

/** Restart lambda of MainScreen.showMainContent. */
class MainContentRestart(private val activity: MainActivity, private val parent: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The parent's flags are passed on with bit 1 set; the changed argument goes unused.
        MainScreen.showMainContent(activity, composer as Composer, updateChangedFlags(parent or 1))
        return Unit
    }
}
