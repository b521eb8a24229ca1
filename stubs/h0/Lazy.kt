// Stand-in for the shrunk names of Compose foundation's lazy lists that the compiled-form files call
// (h0.*): aliases of the readable stand-in in androidx.compose.foundation.lazy.
package h0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.lazyList
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

typealias e_2 = androidx.compose.foundation.lazy.LazyItemScope
typealias h0_2 = LazyListScope

/** LazyColumn (a) and LazyRow (b) in compiled form: modifier, state, contentPadding, reverseLayout,
 *  arrangement, alignment, flingBehavior, userScrollEnabled, content, composer, changed. */
object d_2 {
    @JvmStatic fun a(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, arrangement: Any?, alignment: Any?,
        userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = @Suppress("UNCHECKED_CAST") lazyList("LazyColumn", modifier ?: Modifier) { (content as (LazyListScope) -> Any?)(this) }

    @JvmStatic fun b(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, arrangement: Any?, alignment: Any?,
        userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = @Suppress("UNCHECKED_CAST") lazyList("LazyRow", modifier ?: Modifier) { (content as (LazyListScope) -> Any?)(this) }
}
