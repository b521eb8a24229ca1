// Stand-in for Jetpack Compose's lazy lists (androidx.compose.foundation.lazy): not the real Compose.
// LazyColumn and LazyRow add a node and compose every item into it (nothing is scrolled or skipped);
// each item keeps its own group, keyed by its key or index.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.emitNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import g1.Element

interface LazyItemScope {
    fun Modifier.fillParentMaxWidth(fraction: Float = 1f): Modifier = then(Element("fillParentMaxWidth", fraction))
    fun Modifier.fillParentMaxSize(fraction: Float = 1f): Modifier = then(Element("fillParentMaxSize", fraction))

    companion object : h0.e_2
}

/** Collects the items a list's content declares. */
open class LazyListScope {
    internal class Item(val key: Any?, val content: (LazyItemScope, Composer) -> Unit)

    internal val items = ArrayList<Item>()

    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) {
        items += Item(key) { scope, _ -> scope.content() }
    }

    /** item(content) with a compiled-form lambda (scope, composer, flags). */
    fun item(key: Any? = null, contentType: Any? = null, content: Function3<*, *, *, *>) {
        @Suppress("UNCHECKED_CAST")
        // A composable lambda (a1.i_2) is called directly: a cast by arity sees its Function2 first.
        items += Item(key) { scope, composer -> if (content is a1.i_2) content(scope, composer, 0) else (content as (Any?, Any?, Any?) -> Any?)(scope, composer, 0) }
    }

    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: @Composable LazyItemScope.(Int) -> Unit) {
        for (i in 0 until count) items += Item(key?.invoke(i)) { scope, _ -> scope.itemContent(i) }
    }

    fun <T> items(list: List<T>, key: ((T) -> Any)? = null, itemContent: @Composable LazyItemScope.(T) -> Unit) {
        for (element in list) items += Item(key?.invoke(element)) { scope, _ -> scope.itemContent(element) }
    }

    fun <T> itemsIndexed(list: List<T>, key: ((Int, T) -> Any)? = null, itemContent: @Composable LazyItemScope.(Int, T) -> Unit) {
        list.forEachIndexed { i, element -> items += Item(key?.invoke(i, element)) { scope, _ -> scope.itemContent(i, element) } }
    }
}

class LazyListState(var firstVisibleItemIndex: Int = 0)

fun rememberLazyListState(): LazyListState = androidx.compose.runtime.remember { LazyListState() }

/** Adds a node of [kind] and composes every item [content] declares into it. */
fun lazyList(kind: String, modifier: Modifier, content: LazyListScope.() -> Unit) {
    val scope = h0.h0_2().apply(content)
    val composer = currentComposer
    emitNode(kind, modifier) {
        scope.items.forEachIndexed { index, item ->
            composer.startGroup(item.key ?: index)
            item.content(LazyItemScope, composer)
            composer.endGroup()
        }
    }
}

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(0f),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: g1.a_2.Horizontal = g1.a_2.Start,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyColumn", modifier, content)

@Composable
fun LazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState? = null,
    contentPadding: PaddingValues = PaddingValues(0f),
    reverseLayout: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: g1.a_2.Vertical = g1.a_2.Top,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = lazyList("LazyRow", modifier, content)
