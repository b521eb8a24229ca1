/*
 * Builds the mod detail screen. It resolves the current mod from cached data and two stored
 * indices, then composes the background and a column holding a toolbar titled with the mod's name,
 * a list and the bottom panel. It then passes the lifecycle owner and an effect object to
 * q0.j0_2.b. The parsed data and both indices are kept in shared holders, so they are read from
 * SharedPreferences only while unset and are reused on later passes. ModScreenDisposer removes a
 * guide observer from its owner's lifecycle.
 */
package app.onboarding

import selection.ModSelection
import com.google.gson.Gson

import androidx.compose.runtime.a_2
import config.ConfigDataHolder as DataCache
import com.inmobi.media.GuideListContent
import app.ui.BottomPanel
import app.ui.ImageBackground
import app.ui.ToolbarKt.showToolbar
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Collections as pzuotxCollections
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData
import org.landato.sword.pzuotxmodel.Mod as pzuotxMod
import selection.CollectionSelection as SelectedCollection

object ModScreen {
    /**
     * changed uses the same bits as in showMainContent: 4 when composer.N(activity) is true,
     * otherwise 2, OR-ed with i1. The body runs only when composer.D accepts them.
     */
    @JvmStatic
    fun showModContent(activity: MainActivity, parentComposer: a_2, i1: Int) {
        val composer = parentComposer.y(-709594667)
        val changed = (if (composer.N(activity)) 4 else 2) or i1
        if (composer.D(changed and 1, (changed and 3) != 2)) {
            // Loads the saved data and selection indices once and keeps them cached
            if (DataCache.data == null) {
                val sharedPreferences = activity.getSharedPreferences("", 0)
                // Parsing runs only while DataCache.data is null; once it is set, later calls skip
                // SharedPreferences and Gson and reuse the same object, so newly stored data is
                // not read until the holder is cleared.
                DataCache.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), pzuotxData::class.java)
            }
            val data = DataCache.data!!
            val collections: ArrayList<pzuotxCollections> = data.collections
            // A value of -1 marks an index that has not been loaded yet. The stored value,
            // defaulting to 0, is used without a range check, so it must lie within collections or
            // the lookup throws.
            if (SelectedCollection.index == -1) {
                val sharedPreferences = activity.getSharedPreferences("", 0)
                SelectedCollection.index = sharedPreferences.getInt("pzuotx_THIS_COLLECTION_INDEX", 0)
            }
            // The collection has to be resolved before the mod, because ModSelection.index points
            // into that collection's mods; for example, indices 1 and 3 read
            // collections[1].mods[3].
            val mods = collections[SelectedCollection.index].mods
            if (ModSelection.index == -1) {
                val sharedPreferences = activity.getSharedPreferences("", 0)
                ModSelection.index = sharedPreferences.getInt("pzuotx_THIS_MOD_INDEX", 0)
            }
            val mod: pzuotxMod = mods[ModSelection.index]
            ImageBackground(0, composer)
            val fillSize = f0.n0_2.b
            val columnMeasurePolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.l, composer, 0)
            val compoundKeyHash = composer.R()
            val localMap = composer.f()
            val materialized = g1.e_2.b(composer, fillSize)
            val constructor = g2.g_2.a_2.b_4
            if (composer.z() == null) {
                b3.u_2.k()
            }
            // Emits the column node that holds the screen content
            composer.k()
            if (composer.w()) {
                composer.l(constructor)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, columnMeasurePolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setKeyHash = g2.g_2.a_2.f
            if (composer.w() || composer.L() != compoundKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materialized, g2.g_2.a_2.c_4)
            val name = mod.name
            val activityFlags = changed and 0xe
            // The toolbar shows the selected mod's name and gets the same masked bits as
            // BottomPanel, which keep bits 1 to 3 of changed.
            showToolbar(activity, name, composer, activityFlags)
            val fillModifier: g1.f_2 = f0.n0_2.a
            if (!(1.0f > 0.0)) {
                g0.a_2.a("invalid weight; must be greater than zero")
            }
            val listModifier = fillModifier.g(f0.y_2(1.0f, true))
            val activityChanged = composer.N(activity)
            var listContent = composer.L()
            val empty = androidx.compose.runtime.Composer.Empty
            // GuideListContent is rebuilt only when composer.N(activity) is true or nothing is
            // stored yet; otherwise the stored instance is reused.
            if (activityChanged || listContent == empty) {
                listContent = GuideListContent(activity, 2)
                composer.E(listContent)
            }
            h0.d_2.a(listModifier, null, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 0)
            BottomPanel(activity, composer, activityFlags)
            // Closing the column here leaves the lifecycle effect below outside it.
            composer.i()
            val lifecycleOwner = composer.V(t4.h_2.a) as androidx.lifecycle.LifecycleOwner
            // The effect is rebuilt when composer.N reports either the activity or the lifecycle
            // owner as changed.
            val effectChanged = composer.N(activity) or composer.N(lifecycleOwner)
            var effect = composer.L()
            if (effectChanged || effect == empty) {
                effect = WallpapersLifecycleEffect(lifecycleOwner, activity)
                composer.E(effect)
            }
            q0.j0_2.b(lifecycleOwner, effect as Function1<*, *>, composer)
        } else {
            composer.m()
        }
        // Only a non-null scope gets a ModContentRestart, which carries the same activity and i1.
        val scope = composer.A()
        if (scope != null) {
            scope.d = ModContentRestart(activity, i1)
        }
    }

    /**
     * a() removes observer from lifecycleOwner's lifecycle, so it acts on the owner it was built
     * with.
     */
    class ModScreenDisposer(val lifecycleOwner: androidx.lifecycle.LifecycleOwner, val observer: ModGuideObserver) : q0.f0_2 {
        override fun a() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
