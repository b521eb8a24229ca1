// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): not the real Compose.
// LazyColumn and LazyRow add a node of their kind and run every item into it in order (nothing is
// measured or skipped, so every item stands on the screen). An item's content is a source-form lambda
// or a compiled-form one (a1.i_2) taking the item scope, the composer and its changed flags.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.emitNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

interface LazyItemScope {
    companion object : LazyItemScope
}

/** LazyListScope: collects the items; `a` is the shrunk name of item(content). */
open class LazyListScope {
    internal val items = ArrayList<Pair<Any?, LazyItemScope.() -> Unit>>()

    fun item(key: Any? = null, contentType: Any? = null, content: LazyItemScope.() -> Unit) {
        items += key to content
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) items += key?.invoke(i) to { itemContent(i) }
    }

    fun a(content: Function3<*, *, *, *>) = item { @Suppress("UNCHECKED_CAST") (content as (Any?, Any?, Any?) -> Any?)(this, currentComposer, 0) }
}

fun <T> LazyListScope.items(list: List<T>, itemContent: LazyItemScope.(T) -> Unit) =
    items(list.size) { itemContent(list[it]) }

/** The list's scroll position: nothing scrolls here. */
class LazyListState

fun rememberLazyListState() = LazyListState()

/** Adds a node of [kind] and runs every item of [content] into it, each in its own group. */
fun lazyList(kind: String, modifier: Modifier, content: LazyListScope.() -> Unit) = emitNode(kind, modifier) {
    val scope = LazyListScope().apply(content)
    val composer = currentComposer
    scope.items.forEachIndexed { index, (key, item) ->
        composer.startGroup(key ?: index)
        LazyItemScope.item()
        composer.endGroup()
    }
}

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical? = null,
    horizontalAlignment: g1.a_2.Horizontal? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyColumn", modifier, content)

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal? = null,
    verticalAlignment: g1.a_2.Vertical? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyRow", modifier, content)
