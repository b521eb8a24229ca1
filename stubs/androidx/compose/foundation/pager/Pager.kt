// Stand-in for Jetpack Compose's pager (androidx.compose.foundation.pager): not the real Compose.
// HorizontalPager adds a node and composes the current page into it.
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.emitNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

typealias PagerState = j0.b_2

interface PagerScope {
    companion object : PagerScope
}

fun rememberPagerState(initialPage: Int = 0, initialPageOffsetFraction: Float = 0f, pageCount: () -> Int): PagerState =
    remember { PagerState(initialPage, pageCount) }

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0f),
    pageSize: Any? = null,
    beyondViewportPageCount: Int = 0,
    pageSpacing: Dp = 0f,
    verticalAlignment: g1.a_2.Vertical = g1.a_2.CenterVertically,
    userScrollEnabled: Boolean = true,
    key: ((Int) -> Any)? = null,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) = emitNode("HorizontalPager", modifier) {
    // Only the current page is composed, keyed by its index, and key is ignored; real Compose also
    // composes neighbouring visible and beyondViewportPageCount pages.
    if (state.pageCount > 0) {
        val composer = currentComposer
        composer.startGroup(state.currentPage)
        PagerScope.pageContent(state.currentPage)
        composer.endGroup()
    }
}
