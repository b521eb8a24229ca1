/*
 * Calls ToolbarKt.showToolbar again with the stored activity and title. The stored mask gets bit 0
 * set by parent or 1 and then goes through updateChangedFlags.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.landato.sword.MainActivity

/** Restart lambda of ToolbarKt.showToolbar. */
class composedFun3(private val activity: MainActivity, private val title: String, private val parent: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ToolbarKt.showToolbar(activity, title, composer as Composer, updateChangedFlags(parent or 1))
        return Unit
    }
}
