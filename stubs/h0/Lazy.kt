// Stand-in for the shrunk names of Compose's lazy lists that the compiled-form files use (h0.*): thin
// aliases of the readable stand-in in androidx.compose.foundation.lazy.
package h0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.lazyList
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** LazyItemScope, as the compiled-form item lambdas take it. */
interface e_2 : LazyItemScope

/** LazyListScope; `a(content)` is item(content). */
class h0_2 : LazyListScope() {
    fun a(content: Function3<*, *, *, *>) = item(content = content)
}

object d_2 {
    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     *  userScrollEnabled, flingBehavior, content). */
    @JvmStatic fun a(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, arrangement: Any?, alignment: Any?,
        userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = @Suppress("UNCHECKED_CAST") lazyList("LazyColumn", modifier ?: Modifier) { (content as (Any?) -> Any?)(this) }

    /** LazyRow, with the same arguments. */
    @JvmStatic fun b(
        modifier: Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Any?, arrangement: Any?, alignment: Any?,
        userScrollEnabled: Boolean, flingBehavior: Any?, content: Function1<*, *>, composer: Composer, changed: Int,
    ) = @Suppress("UNCHECKED_CAST") lazyList("LazyRow", modifier ?: Modifier) { (content as (Any?) -> Any?)(this) }
}
