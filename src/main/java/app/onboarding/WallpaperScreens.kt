/*
 * Shows a horizontal pager of wallpaper previews read from the app's assets, with a download
 * button that applies the wallpaper on the current page and prev and next buttons that wrap around
 * at the ends. The list comes from WallpaperAssetsAction and is held in a MutableState through
 * rememberSaveable, and the pager's page count reads that list's size. The click handlers are
 * built by private factory functions that capture the pager state, the list and a coroutine scope.
 * remember rebuilds them only when those inputs change. Page changes animate in the screen's
 * coroutine scope, and a lifecycle observer is attached and removed as on the guide screen.
 */
@file:JvmName("WallpaperScreens")

package app.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import main.AppFonts.robotoMono as appFontFamily
import main.dpToLong as textSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.LabelButton as ActionButton
import app.ui.ImageBackground as ScreenSetup
import app.ui.ToolbarKt.showToolbar as Toolbar
import app.ui.BottomPanel as xUpdateView
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.pzuotxmodel.AssetsWallaperD as pzuotxAssetsWallaperD
import java.util.ArrayList

/**
 * The pager fills the height left between the toolbar and the button column, while the button
 * column and the bottom panel keep their own heights.
 */
@Composable
fun WallpapersScreen(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {

        // Wallpaper state
        val pzuotxWallpaperStateList = rememberSaveable { WallpaperAssetsAction().invoke() as MutableState<ArrayList<pzuotxAssetsWallaperD>> }

        // Pager
        val pzuotxWallpaperPagerState = rememberPagerState { pzuotxWallpaperStateList.value.size }
        // This scope is tied to the composition, so scroll animations launched from the buttons
        // are cancelled when the screen leaves it.
        val scope = rememberCoroutineScope()

        ScreenSetup()
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Toolbar(
                activity = activity,
                stringResource(R.string.pzuotx_WallpapersPpzuotx_title)
            )
            Spacer(modifier = Modifier.height(20.dp))

            // Pager layout
            HorizontalPager(
                state = pzuotxWallpaperPagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(horizontal = 80.dp),
                pageSpacing = 14.dp,

                // Pager content
                pageContent = { page ->

                    // Wallpaper info
                    val currPzuotxWallpaperDat = pzuotxWallpaperStateList.value[page]
                    WallpaperPreview(
                        pzuotxWallpaperDat = currPzuotxWallpaperDat,
                        selectedWall = page == pzuotxWallpaperPagerState.currentPage
                    )
                })

            // Button layout
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(15.dp))

                // Download button
                val pzuotxWallpaperDownloadButton = stringResource(R.string.pzuotx_ModPpzuotx_btn_Download)

                // Download button click
                val pzuotxWallpaperDownloadButtonOnClick = remember(activity, pzuotxWallpaperStateList, pzuotxWallpaperPagerState) {
                    // The handler reads currentPage and the list when it is clicked, not when it
                    // is built, so one remembered lambda stays correct as the user swipes.
                    pzuotxWallpaperDownloadAction(
                        activity = activity,
                        pzuotxPagerState = pzuotxWallpaperPagerState,
                        pzuotxStateList = pzuotxWallpaperStateList
                    )
                }

                // Clicking applies whichever wallpaper is centred in the pager at that moment.
                ActionButton(
                    label = pzuotxWallpaperDownloadButton,
                    onClick = pzuotxWallpaperDownloadButtonOnClick
                )
                Spacer(modifier = Modifier.height(10.dp))

                // Prev, the page counter and next each get weight 1f, so they share the row width
                // equally, and Alignment.Bottom lines them up by their lower edges.
                Row(verticalAlignment = Alignment.Bottom) {

                    // Prev button layout
                    Box(modifier = Modifier.weight(1f)) {

                        // Prev button
                        val pzuotxWallpaperPrevText = stringResource(R.string.pzuotx_WallpapersPpzuotx_btn_prew)
                        // Keyed on the pager state and scope only, since going back needs only
                        // pageCount and not the list.
                        val pzuotxWallpaperPrevOnClick = remember(pzuotxWallpaperPagerState, scope) {
                            pzuotxWallpaperPrevButtonAction(
                                pzuotxPagerState = pzuotxWallpaperPagerState,
                                scope = scope
                            )
                        }

                        // The prev and next buttons pass fontSize 10.dp, which makes their labels
                        // smaller than the download button's.
                        ActionButton(
                            label = pzuotxWallpaperPrevText,
                            onClick = pzuotxWallpaperPrevOnClick,
                            fontSize = 10.dp
                        )
                    }

                    // Pages
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(49.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // currentPage is zero-based, so one is added for display: on the first of
                        // five wallpapers, currentPage 0 gives "1", the of-string and "5". Reading
                        // currentPage here makes the counter recompose on each page change.
                        Text(
                            text = "${pzuotxWallpaperPagerState.currentPage + 1} " +
                                    "${stringResource(R.string.pzuotx_WallpapersPpzuotx_of)} " +
                                    "${pzuotxWallpaperStateList.value.size}",
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = Color(0xFFFFFFFF),
                            fontSize = textSize(13f),
                            fontWeight = t2.z_2.i,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Next button layout
                    Box(modifier = Modifier.weight(1f)) {

                        // Next button
                        val pzuotxWallpaperNextButton = stringResource(R.string.pzuotx_WallpapersPpzuotx_btn_next)
                        // Also keyed on the list, because the next handler compares the page
                        // against the list size to find the last page.
                        val pzuotxWallpaperNextOnClick = remember(pzuotxWallpaperPagerState, pzuotxWallpaperStateList, scope) {
                            pzuotxWallpaperNextButtonAction(
                                pzuotxWallpaperStateList = pzuotxWallpaperStateList,
                                pzuotxWallpaperPagerState = pzuotxWallpaperPagerState,
                                currCoroutineScope = scope
                            )
                        }

                        ActionButton(
                            label = pzuotxWallpaperNextButton,
                            onClick = pzuotxWallpaperNextOnClick,
                            fontSize = 10.dp
                        )
                    }
                }
                Spacer(modifier = Modifier.height(15.dp))
            }
            xUpdateView(activity)
        }

    // Life cycle
        val pzuotxWallpaperLifecycleOwner = LocalLifecycleOwner.current
    // Same pattern as the guide screen, where a change of lifecycle owner swaps the observer over.
    DisposableEffect(pzuotxWallpaperLifecycleOwner) {
        val currLifecycleObsWallpaper = WallpapersLifecycleObserver(
            activity = activity
        )
        pzuotxWallpaperLifecycleOwner.lifecycle.addObserver(currLifecycleObsWallpaper)

        onDispose {
            pzuotxWallpaperLifecycleOwner.lifecycle.removeObserver(currLifecycleObsWallpaper)
        }
    }
}

@Composable
fun WallpaperPreview(pzuotxWallpaperDat: pzuotxAssetsWallaperD, selectedWall: Boolean, composer: Composer = currentComposer, changed: Int = 0) {
        // then() with an empty Modifier in the else branch adds the border only to the selected
        // page and leaves the chain unchanged for the rest.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .then(
                    if (selectedWall)
                        Modifier.border(
                            width = 2.dp,
                            color = Color(0xFFFFFFFF),
                            shape = RoundedCornerShape(10.dp)
                        )
                    else
                        Modifier)
        ) {
            // Preview image
            AsyncImage(
                model = "file:///android_asset/${pzuotxWallpaperDat.pathPrev}",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                alpha = if (selectedWall) 1f else 0.7f
            )
        }
    }

/**
 * Returns a click handler, not a result, so the lookup runs on each click.
 */
private fun pzuotxWallpaperDownloadAction(activity: MainActivity,
                                          pzuotxPagerState: PagerState,
                                          pzuotxStateList: MutableState<ArrayList<pzuotxAssetsWallaperD>>): () -> Unit {
        return {

        // The pager's page count is the list size, so currentPage indexes the list while the list
        // keeps the size the pager was given.
        val pzuotxCurrentWall = pzuotxStateList.value[pzuotxPagerState.currentPage]
        // Applying the wallpaper is left entirely to WallpaperSettings.pzuotxBsApplyAlt, with the
        // activity as context.
        WallpaperSettings.pzuotxBsApplyAlt(activity, pzuotxCurrentWall)
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun pzuotxWallpaperNextButtonAction(pzuotxWallpaperStateList: MutableState<ArrayList<pzuotxAssetsWallaperD>>,
                                            pzuotxWallpaperPagerState: PagerState,
                                            currCoroutineScope: CoroutineScope): () -> Unit {
        return {
        // This holds the current page index, and the one step forward is added in the else branch
        // below.
        val nextPage = pzuotxWallpaperPagerState.currentPage
        // The last page wraps to the first: with five wallpapers, page 4 scrolls to 0, while page
        // 2 scrolls to 3.
        if (nextPage == pzuotxWallpaperStateList.value.size - 1)
            // animateScrollToPage suspends, so each scroll is launched in the remembered scope
            // instead of being run in the click handler.
            currCoroutineScope.launch {
                pzuotxWallpaperPagerState.animateScrollToPage(0)
            }
        else
            currCoroutineScope.launch {
                pzuotxWallpaperPagerState.animateScrollToPage(nextPage + 1)
            }
    }
}

/**
 * Unlike the next handler, this one takes the last index from the pager's pageCount instead of the
 * list size.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun pzuotxWallpaperPrevButtonAction(pzuotxPagerState: PagerState,
                                            scope: CoroutineScope): () -> Unit {
        return {
        val pzuotxWallpaperPreviousPage = pzuotxPagerState.currentPage
        // The first page wraps to the last: with five pages, page 0 scrolls to 4, while page 3
        // scrolls to 2.
        if (pzuotxWallpaperPreviousPage == 0)
            scope.launch {
                pzuotxPagerState.animateScrollToPage(pzuotxPagerState.pageCount - 1)
            }
        else
            scope.launch {
                pzuotxPagerState.animateScrollToPage(pzuotxWallpaperPreviousPage - 1)
            }
    }
}

/**
 * Builds an observer whose create and resume branches are empty and whose other events fall to
 * else, so it reacts to no lifecycle event.
 */
private fun pzuotxWallpaperLifecycleTaskAction(activity: MainActivity):
        LifecycleEventObserver {

    return LifecycleEventObserver { _, pzuotxEvent ->
        when (pzuotxEvent) {
            Lifecycle.Event.ON_CREATE -> {
            }

            Lifecycle.Event.ON_RESUME -> {
            }

            else -> {}
        }
    }
}
