// Stand-in for Compose's CompositionLocalProvider in compiled form (shrunk q0.u_2.a): a thin alias of
// the readable stand-in; the content gets the flags above the provided value's.
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object u_2 {
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST")
        CompositionLocalProvider(value) { (content as (Any?, Any?) -> Any?)(composer, (changed shr 3) and 14) }
}
