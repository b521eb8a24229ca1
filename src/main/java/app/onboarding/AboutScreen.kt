/*
 * Draws the About screen: a background image, then a full-size column holding a toolbar titled
 * from a string resource, a scrolling list whose items come from lazyListContentV2, and a bottom
 * panel. An AboutPageObserver is registered on the current lifecycle owner while the composable
 * stays in composition. AboutObserverHandle removes that observer when the effect is disposed. An
 * int state that survives recreation is handed to the list content.
 */
@file:JvmName("AboutScreen")

package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.BottomPanel
import app.ui.ImageBackground
import app.ui.ToolbarKt.showToolbar
import org.landato.sword.MainActivity
import org.landato.sword.R

/**
 * Returned as the DisposableEffect result so the observer added in AboutScreen is removed from the
 * same owner's lifecycle when composition leaves or the owner changes.
 */
class AboutObserverHandle(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

@JvmName("ShowAbout") @Composable
fun AboutScreen(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
    // rememberSaveable keeps this int across configuration changes and saved-state restoration; it
    // starts at 0 only on first composition.
    val mutableState = rememberSaveable {
        mutableIntStateOf(0)
    }

    ImageBackground()

    Column (Modifier.fillMaxSize()) {
        showToolbar(activity, stringResource(R.string.pzuotx_AboutPpzuotx_title))
        // weight(1f) gives the list all the height left between the toolbar and the bottom panel,
        // so the panel stays pinned at the bottom.
        LazyColumn(
            Modifier.fillMaxWidth().weight(1f)
        ) {
            lazyListContentV2(mutableState, activity)
        }
        BottomPanel(activity)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner: if the owner changes, the old observer is disposed and a fresh one
    // is added to the new owner.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = AboutPageObserver(activity)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        AboutObserverHandle(lifecycleOwner, lifecycleObserver)
    }
}
