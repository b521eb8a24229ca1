// Stand-in for Compose's saveable state under the names main/AppContent.kt uses (saveable.*): thin
// aliases of androidx.compose.runtime.saveable.
package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

typealias StateSaver = Saver<Any?, Any?>

object Saveables {
    /** rememberSaveable(inputs, saver, init) with the composer and flags passed by hand. */
    @JvmStatic
    fun remember(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? =
        rememberSaveable(inputs, saver, { init() }, composer)
}
