/*
 * Shows the page of one mod: it resolves the config, the collection and the mod, then draws a
 * background, a toolbar titled with the mod name, the mod's content list filling the leftover
 * height, and a bottom panel. Config comes from DataCache or, on first use, from a JSON string in
 * shared preferences parsed by Gson. CollectionSelection and ModSelection are read from
 * preferences while they hold -1. These steps must run in this order, since each index selects
 * from the list the step before produced. An AnalyticsLifecycleObserver stays attached to the
 * lifecycle owner while the screen is composed.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import selection.ModSelection
import config.ConfigDataHolder as DataCache
import com.google.gson.Gson
import app.ui.BottomPanel as BottomBar
import app.ui.ImageBackground as ScreenBackground
import app.ui.ToolbarKt.showToolbar as pzuotxToolbarNoDropdown
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData
import org.landato.sword.pzuotxmodel.Mod as pzuotxMod
import selection.CollectionSelection

object ModScreen2 {
    @JvmStatic
    @Composable
    fun Show(activity: MainActivity, composer: Composer = currentComposer, changed: Int = 0) {
        // DataCache.data lives outside composition, so the preferences are parsed once and later
        // recompositions reuse the cached object.
        if (DataCache.data == null) {
            val sharedPreferences = activity.getSharedPreferences("", Context.MODE_PRIVATE)
            DataCache.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), pzuotxData::class.java) as pzuotxData
        }
        // The !! throws NullPointerException if the data is still null at this point.
        val data = DataCache.data!!
        val collections = data.collections
        // -1 means no collection has been chosen yet; the saved index is restored with 0 as
        // default and then kept in CollectionSelection for later calls.
        if (CollectionSelection.index == -1) {
            val sharedPreferences = activity.getSharedPreferences("", Context.MODE_PRIVATE)
            CollectionSelection.index = sharedPreferences.getInt("pzuotx_THIS_COLLECTION_INDEX", 0)
        }
        // The index must fall inside collections; a saved value of 3 with only three collections
        // throws an out-of-range exception here.
        val mods = collections[CollectionSelection.index].mods
        // ModSelection.index uses the same -1 sentinel for the mod index, restored from preferences
        // with 0 as default.
        if (ModSelection.index == -1) {
            val sharedPreferences = activity.getSharedPreferences("", Context.MODE_PRIVATE)
            ModSelection.index = sharedPreferences.getInt("pzuotx_THIS_MOD_INDEX", 0)
        }
        // The same range rule holds here: the mod index selects from the chosen collection's mods.
        val currentMod: pzuotxMod = mods[ModSelection.index]

        ScreenBackground()
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            pzuotxToolbarNoDropdown(activity, currentMod.name)
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                content = remember(currentMod, activity) { ModPageLambda(currentMod, activity, 1) as LazyListScope.() -> Unit }
            )
            BottomBar(activity)
        }

        val lifecycleOwner = LocalLifecycleOwner.current

        DisposableEffect(lifecycleOwner) {
            val lifecycleObserver = AnalyticsLifecycleObserver(activity)

            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

            val lifecycleDisposable =
                ModLifecycleDisposable(lifecycleOwner, lifecycleObserver)
            lifecycleDisposable
        }
    }

    class ModLifecycleDisposable(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: AnalyticsLifecycleObserver
    ) : DisposableEffectResult {
        /**
         * Runs when the screen leaves composition or the owner changes, detaching the analytics
         * observer.
         */
        override fun dispose() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
