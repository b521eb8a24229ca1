/*
 * Shows the detail screen for the currently selected mod. It makes sure ConfigData is in the
 * shared cache, resolves the collection and mod indices, and picks the mod from the nested lists.
 * It then draws the background, a toolbar titled with the mod's name, a list built by
 * modDetailListContent, and the bottom panel. A ModDetailObserver that receives the activity, the
 * mod and the screen's int state is added to the lifecycle, and it is removed on dispose.
 */
@file:JvmName("ModDetailScreen")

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import selection.ModSelection
import com.google.gson.Gson
import app.ui.BottomPanel
import app.ui.ImageBackground
import app.ui.ToolbarKt.showToolbar
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import selection.CollectionSelection
import config.ConfigDataHolder as DataCache

@JvmName("ShowModDetail") @Composable
fun ModDetailScreen(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
    // Plain remember, unlike the About screen's rememberSaveable, so this value resets to 0 when
    // the activity is recreated.
    val mutableState = remember { mutableIntStateOf(0) }

    // Config data and the selected indices are read from preferences once and cached
    if (DataCache.data == null) {
        val sharedPreferences = activity.getSharedPreferences("", 0)
        DataCache.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), ConfigData::class.java)
    }
    // Assumes a parsed ConfigData is present by now; a cache that is still null raises a
    // NullPointerException here.
    val configData = DataCache.data!!
    val collections = configData.collections
    if (CollectionSelection.index == -1) {
        val sharedPreferences = activity.getSharedPreferences("", 0)
        // An index of -1 means nothing has been selected in this process yet, so the stored index
        // is used, with 0 as the default.
        CollectionSelection.index = sharedPreferences.getInt("pzuotx_THIS_COLLECTION_INDEX", 0)
    }
    // The index must lie within collections; for example, a stored index of 3 with only 2
    // collections throws IndexOutOfBoundsException.
    val collection = collections[CollectionSelection.index]
    if (ModSelection.index == -1) {
        val sharedPreferences = activity.getSharedPreferences("", 0)
        ModSelection.index = sharedPreferences.getInt("pzuotx_THIS_MOD_INDEX", 0)
    }
    // The same range rule applies to the mod index within the chosen collection's mods.
    val mod = collection.mods[ModSelection.index]
    ImageBackground()

    Column (Modifier.fillMaxSize()) {
        showToolbar(activity, mod.name)
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ){
            modDetailListContent(mod, mutableState)
        }
        BottomPanel(activity)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // The observer shares the state object passed to the list content, so both work on one
        // value.
        val lifecycleObserver = ModDetailObserver(activity, mod, mutableState)

        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        // Declared locally because it is only needed as this effect's result; dispose removes the
        // observer from the owner it was added to.
        class ModDetailObserverHandle(private val owner: LifecycleOwner, private val observer: LifecycleEventObserver): DisposableEffectResult {
            override fun dispose() {
                owner.lifecycle.removeObserver(observer)
            }
        }

        // The effect is keyed only on lifecycleOwner, so a different mod on recomposition keeps
        // the observer built with the first mod until the owner changes.
        ModDetailObserverHandle(lifecycleOwner, lifecycleObserver)
    }
}
