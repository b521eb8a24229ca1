// Stand-in for Compose's PagerState under its shrunk name (j0.b_2; readable alias
// androidx.compose.foundation.pager.PagerState): not the real Compose. The current page is a state, so
// moving it draws the pager again; scrolling moves straight to the page.
package j0

import androidx.compose.runtime.mutableIntStateOf

/** Compose's abstract PagerState (shrunk), the type the compiled-form pager pieces hold. */
abstract class e1_2 {
    abstract fun i(): Int
    fun currentPage() = i()
    abstract suspend fun animateScrollToPage(page: Int)
    abstract suspend fun scrollToPage(page: Int)
}

open class b_2(initialPage: Int, val pageCountProvider: () -> Int) : e1_2() {
    private val page = mutableIntStateOf(initialPage)

    val currentPage: Int get() = page.value
    val pageCount: Int get() = pageCountProvider()

    override suspend fun animateScrollToPage(page: Int) = scrollToPage(page)

    override suspend fun scrollToPage(page: Int) {
        this.page.value = page.coerceIn(0, maxOf(pageCount - 1, 0))
    }

    /** currentPage. */
    override fun i() = currentPage
}
