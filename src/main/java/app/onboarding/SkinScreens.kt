package app.onboarding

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
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.launch
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.pzuotxmodel.AssetsSkinD as pzuotxAssetsSkinD
import app.image.UriImage as ImageView
import main.AppFonts.robotoMono as appFontFamily
import main.dpToLong as scaledSp
import app.ui.ImageBackground
import app.ui.BottomPanel as MainScreen
import app.ui.LabelButton as TextButton
import app.ui.ToolbarKt.showToolbar

@Composable
fun SkinPreview(image: pzuotxAssetsSkinD, isSelected: Boolean) {
	Box(Modifier
		.fillMaxSize()
		.clip(RoundedCornerShape(10.dp))
		.then(if (isSelected) Modifier.border(2.dp, Color(0xFFFFFFFF), RoundedCornerShape(10.dp)) else Modifier)) {
		// Pages other than the current one are dimmed to 70% opacity.
		val alpha = if (isSelected) 1f else 0.7f
		ImageView("file:///android_asset/${image.pathPrev}", null, Modifier.fillMaxSize(), alpha)
	}
}

@Composable
fun ModDownloadScreen(activity: MainActivity) {
	val images = rememberSaveable { ModelAssetsAction().invoke() as MutableState<ArrayList<pzuotxAssetsSkinD>> }
	// The page count is read through the state, so assigning a new list to images.value updates
	// the pager. Adding to the existing list does not.
	val pagerState = rememberPagerState { images.value.size }
	val scope = rememberCoroutineScope()

	ImageBackground()

	Column(Modifier.fillMaxSize()) {
		showToolbar(activity, stringResource(R.string.pzuotx_WallpapersPpzuotx_title))

		Spacer(Modifier.height(20.dp))

		// The 80dp side padding leaves part of each neighbouring page visible. The weight gives
		// the pager whatever height the controls leave.
		HorizontalPager(pagerState, Modifier.fillMaxWidth().weight(1f, true), contentPadding = PaddingValues(horizontal = 80.dp), pageSpacing = 14.dp) { page ->
			SkinPreview(images.value[page], page == pagerState.currentPage)
		}

		Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

			Spacer(Modifier.height(15.dp))
			TextButton(stringResource(R.string.pzuotx_ModPpzuotx_btn_Download), { activity.downloadSkin(images.value[pagerState.currentPage]) })
			Spacer(Modifier.height(10.dp))

			Row(verticalAlignment = Alignment.CenterVertically) {
				Box(Modifier.weight(1f)) {
					TextButton(stringResource(R.string.pzuotx_WallpapersPpzuotx_btn_prew), {
						val page = pagerState.currentPage - 1
						// On the first page the target is -1, so the tap does nothing.
						if (page >= 0) scope.launch { pagerState.animateScrollToPage(page) }
					}, fontSize = 10.dp)
				}
				Box(Modifier.weight(1f).height(49.dp), contentAlignment = Alignment.Center) {
					// currentPage is zero-based. Page 0 of 5 reads "1 of 5".
					Text(text = "${pagerState.currentPage + 1} ${stringResource(R.string.pzuotx_WallpapersPpzuotx_of)} ${images.value.size}",
						modifier = Modifier.fillMaxWidth(), color = Color(0xFFFFFFFF), fontSize = scaledSp(13f),
						fontWeight = FontWeight.Bold, fontFamily = appFontFamily, textAlign = TextAlign.Center,
						overflow = TextOverflow.Ellipsis, maxLines = 1)
				}
				Box(Modifier.weight(1f)) {
					TextButton(stringResource(R.string.pzuotx_WallpapersPpzuotx_btn_next), {
						val page = pagerState.currentPage + 1
						// On the last page the target equals the size, so the tap does nothing.
						if (page < images.value.size) scope.launch { pagerState.animateScrollToPage(page) }
					}, fontSize = 10.dp)
				}
			}

			Spacer(Modifier.height(15.dp))
		}

		MainScreen(activity)
	}

	// Forwards the page's lifecycle events to the activity while the page is shown
	val lifecycleOwner = LocalLifecycleOwner.current
	// addObserver replays the events up to the owner's current state, so ON_CREATE and ON_RESUME
	// also fire on first composition. Keying on the owner re-registers if it changes, and
	// onDispose unregisters so the activity stops getting callbacks once this screen leaves.
	DisposableEffect(lifecycleOwner) {
		val observer = LifecycleEventObserver { _, event ->
			when (event) {
				Lifecycle.Event.ON_CREATE -> activity.onSkinsPageCreated()
				Lifecycle.Event.ON_RESUME -> activity.onSkinsPageResumed()
				else -> {}
			}
		}
		lifecycleOwner.lifecycle.addObserver(observer)
		onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
	}
}
