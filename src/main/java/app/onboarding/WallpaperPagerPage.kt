/*
 * Pager page block that fetches the wallpaper at the page index from wallpaperList and renders
 * WallpaperPreview, flagged by whether that page is the pager's current one.
 */
package app.onboarding

import org.landato.sword.pzuotxmodel.AssetsWallaperD as pzuotxAssetsWallaperD
import pager.DefaultPagerPosition
import pager.PagerPosition
import state.StateValue
import java.util.ArrayList

class WallpaperPagerPage(
    pagerState: DefaultPagerPosition,
    private val wallpaperList: StateValue<*>
) : (Any, Any, Any, Any) -> Any {
    private val pagerState: PagerPosition = pagerState

    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
        p4: Any
    ): Any {
        p2 as Int
        p3 as androidx.compose.runtime.a_2
        val pageIndex = p2
        // An index beyond the list size throws IndexOutOfBoundsException; if currentPage is 1,
        // page 1 is marked current and page 0 is not.
        val wallpaperAsset = (wallpaperList.value as ArrayList<*>)[pageIndex] as pzuotxAssetsWallaperD
        val isCurrent = pagerState.currentPage() == pageIndex
        WallpaperPreview(
            wallpaperAsset,
            isCurrent,
            p3,
            0
        )
        return Unit
    }
}
