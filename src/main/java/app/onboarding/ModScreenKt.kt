/*
 * Detail screen for one mod. It fills ConfigDataHolder, CollectionSelection and ModSelection from
 * SharedPreferences when they are unset, then takes the mod from the selected collection's mods.
 * It lays out the background, a toolbar titled with the mod name, a weighted list built by
 * ModDetailLazyList, and the bottom panel. It then passes a ModFinishLifecycleEffect, keyed on the
 * activity and the LifecycleOwner, to q0.j0_2.b. Finally it stores a ComposableWithActivityD with
 * the original arguments in scope.d.
 */
@file:JvmName("ModScreenKt")

package app.onboarding

import selection.ModSelection
import com.google.gson.Gson

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.ui.ImageBackground as showImageBackgorund
import app.ui.BottomPanel as showTabRow
import app.ui.ToolbarKt.showToolbar
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData
import selection.CollectionSelection
import config.ConfigDataHolder as AppDataCache

/**
 * Draws the detail screen for the mod at ModSelection.index inside the selected collection.
 * It needs both indices to be valid.
 */
fun showModScreen(activity: MainActivity, composer: Composer, changed: Int) {
    // dirty is 4 or 2, depending on N(activity), merged with changed. With changed = 0 and N
    // false, dirty = 2 and D's second argument is false.
    val restartComposer = composer.y(20438889)
    val dirty = (if (restartComposer.N(activity)) 4 else 2) or changed
    if (restartComposer.D(dirty and 1, (dirty and 3) != 2)) {
        // Load the stored data, the selected collection and the selected mod on first use
        if (AppDataCache.data == null) {
            val sharedPreferences = activity.getSharedPreferences("", 0)
            // If Gson returns null for the text saved under pzuotx_DATA, the !! below throws
            // NullPointerException.
            AppDataCache.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), pzuotxData::class.java)
        }
        val data = AppDataCache.data!!
        val collections = data.collections
        if (CollectionSelection.index == -1) {
            val sharedPreferences = activity.getSharedPreferences("", 0)
            CollectionSelection.index = sharedPreferences.getInt("pzuotx_THIS_COLLECTION_INDEX", 0)
        }
        // The collection index must be settled first, because the mod index only selects within
        // that collection's mods list.
        val mods = collections[CollectionSelection.index].mods
        if (ModSelection.index == -1) {
            val sharedPreferences = activity.getSharedPreferences("", 0)
            // A missing pzuotx_THIS_MOD_INDEX falls back to 0. As with the collection index, -1
            // means the value is not loaded yet.
            ModSelection.index = sharedPreferences.getInt("pzuotx_THIS_MOD_INDEX", 0)
        }
        // Throws IndexOutOfBoundsException when the saved mod index is past this collection's
        // mods, for example index 5 with three mods.
        val mod = mods[ModSelection.index]
        showImageBackgorund(0, restartComposer)
        val columnModifier = f0.n0_2.b
        val measurePolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.l, restartComposer, 0)
        val compositeKeyHash = restartComposer.R()
        val localMap = restartComposer.f()
        val modifier = g1.e_2.b(restartComposer, columnModifier)
        val constructor = g2.g_2.a_2.b_4
        if (restartComposer.z() == null) {
            b3.u_2.k()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, measurePolicy, g2.g_2.a_2.e_4)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, localMap, g2.g_2.a_2.d_4)
        val setCompositeKeyHash = g2.g_2.a_2.f
        if (restartComposer.w() || restartComposer.L() != compositeKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, modifier, g2.g_2.a_2.c_4)
        val name = mod.name
        val activityFlags = dirty and 0xe
        showToolbar(activity, name, restartComposer, activityFlags)
        val listBase = f0.n0_2.a
        if (!(1.0f > 0.0)) {
            g0.a_2.a("invalid weight; must be greater than zero")
        }
        val listModifier = listBase.g(f0.y_2(1.0f, true))
        // ModDetailLazyList is rebuilt only when the mod or activity check is true, or when L()
        // returns Composer.Empty. Otherwise the earlier content is reused.
        val contentChanged = restartComposer.N(mod) or restartComposer.N(activity)
        var content = restartComposer.L()
        val empty = Composer.Empty
        if (contentChanged || content === empty) {
            content = ModDetailLazyList(activity, mod)
            restartComposer.E(content)
        }
        h0.d_2.a(listModifier, null, null, null, null, null, false, null, content as Function1<Any?, Unit>, restartComposer, 0)
        showTabRow(activity, restartComposer, activityFlags)
        restartComposer.i()
        // The cast throws ClassCastException if the value read through t4.h_2.a is not a
        // LifecycleOwner.
        val owner = restartComposer.V(t4.h_2.a) as LifecycleOwner
        val effectChanged = restartComposer.N(activity) or restartComposer.N(owner)
        var effect = restartComposer.L()
        if (effectChanged || effect === empty) {
            effect = ModFinishLifecycleEffect(owner, activity)
            restartComposer.E(effect)
        }
        q0.j0_2.b(owner, effect as Function1<Any?, q0.f0_2>, restartComposer)
    } else {
        restartComposer.m()
    }
    val scope = restartComposer.A()
    if (scope != null) {
        // The lambda captures changed rather than dirty, so a later run through it repeats the
        // N(activity) check.
        scope.d = ComposableWithActivityD(activity, changed)
    }
}
