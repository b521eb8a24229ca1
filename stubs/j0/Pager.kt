// Stand-in for Compose's PagerState under its shrunk name (j0.b_2; readable alias
// androidx.compose.foundation.pager.PagerState): not the real Compose. The current page is a state, so
// moving it draws the pager again; scrolling moves straight to the page.
package j0

import androidx.compose.runtime.mutableIntStateOf

open class b_2(initialPage: Int, val pageCountProvider: () -> Int) {
    private val page = mutableIntStateOf(initialPage)

    val currentPage: Int get() = page.value
    val pageCount: Int get() = pageCountProvider()

    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)

    suspend fun scrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, maxOf(pageCount - 1, 0))
    }

    /** currentPage. */
    fun i() = currentPage
}
