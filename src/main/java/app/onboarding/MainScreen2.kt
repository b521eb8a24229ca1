/*
 * Draws the main menu screen: an image background, then a column with a toolbar, a menu list
 * filling the leftover height and a bottom panel, plus a confirm dialog laid over them while a
 * remembered Boolean flag is true. Show creates that flag and hands it to the list builder and to
 * both dialog callbacks, so they all share one state object. While the screen is composed, a
 * MainLifecycleObserver3 stays attached to the current lifecycle owner, and
 * MainLifecycleDisposable detaches it again.
 */
package app.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.inmobi.media.CollectionsDialogBackAction
import dialog.DialogCallback as jp_2
import app.ui.BottomPanel as BottomBar
import app.ui.ImageBackground as ScreenBackground
import app.ui.ConfirmDialog as pzuotxNetworkProviderButton
import app.ui.ToolbarKt.showToolbar as pzuotxToolbarNoDropdown
import org.landato.sword.MainActivity
import org.landato.sword.R

object MainScreen2 {
    @JvmStatic
    @Composable
    fun Show(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
        // Kept across recompositions by remember; it starts false, so the first draw shows no
        // dialog.
        val showDialog = remember { mutableStateOf(false) }

        ScreenBackground()
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            pzuotxToolbarNoDropdown(activity, stringResource(R.string.pzuotx_MainPpzuotx_btn_Addons))
            // The list content is built once per activity instance and receives showDialog, the
            // same state object that the dialog block below reads.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                content = remember(activity) { MainMenuItems(activity, showDialog) }
            )
            BottomBar(activity)
        }
        // The dialog and its back handler exist only while showDialog is true.
        // Its own group, as the Compose compiler gives a conditional block (no compiler plugin here).
        androidx.compose.runtime.currentComposer.startReplaceableGroup(1398997276)
        if (showDialog.value) {
            // The back handler is registered only inside this branch, so it leaves composition
            // together with the dialog.
            BackHandler(enabled = false, onBack = remember { CollectionsDialogBackAction(1) })
            // Both callbacks are remembered per activity and get showDialog along with the
            // activity.
            pzuotxNetworkProviderButton(
                activity,
                onConfirm = remember(activity) { jp_2(activity, showDialog) },
                onDismiss = remember(activity) { com.inmobi.media.SubscribeDialogDismissAction(1, activity, showDialog) }
            )
        }
        androidx.compose.runtime.currentComposer.endReplaceableGroup()

        val lifecycleOwner = LocalLifecycleOwner.current

        // Keyed on lifecycleOwner: if the owner changes, dispose removes the old observer before a
        // new one is added to the new owner.
        DisposableEffect(lifecycleOwner) {
            val lifecycleObserver = MainLifecycleObserver3(activity)

            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            val lifecycleDisposable =
                MainLifecycleDisposable(lifecycleOwner, lifecycleObserver)
            lifecycleDisposable
        }
    }

    class MainLifecycleDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: MainLifecycleObserver3
    ) : DisposableEffectResult {
        /**
         * Removing the observer here stops a lifecycle that outlives this screen from keeping or
         * calling it.
         */
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
