// Stand-in for the shrunk names of Jetpack Compose's runtime that the compiled-form files call
// (q0.*): thin aliases of the readable stand-in in androidx.compose.runtime.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/** DisposableEffectScope. */
typealias g0_2 = DisposableEffectScope

/** DisposableEffectResult, with dispose under its shrunk name `a`. */
interface f0_2 : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}

/** MutableState (of any value, as the compiled-form files hold it). */
typealias q1_2 = MutableState<Any?>

object j0_2 {
    /** DisposableEffect(key, effect) in compiled form. */
    @JvmStatic
    fun b(key: Any?, effect: Function1<*, *>, composer: Composer) =
        @Suppress("UNCHECKED_CAST")
        DisposableEffect(key) { (effect as (Any?) -> Any?)(this) as DisposableEffectResult }
}
