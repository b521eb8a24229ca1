/*
 * Two composable functions that share one setup pattern. showCollectionScreen fills
 * ConfigDataHolder from SharedPreferences while its data is null, and fills CollectionSelection
 * while its index is -1. It then picks the selected collection and builds a column: the background
 * image, a toolbar titled with the collection name, a weighted list from ListContent, and the
 * bottom panel. After that it passes a FirstObserverEffect tied to the current LifecycleOwner to
 * q0.j0_2.b. modItem builds one rounded, white-bordered, clickable card holding the mod's first
 * image above its name. Both end by storing a lambda with their original arguments in scope.d.
 */
@file:JvmName("CollectionScreenKt")

package app.onboarding

import com.google.gson.Gson

import androidx.compose.runtime.Composer
import androidx.lifecycle.LifecycleOwner
import app.ui.ImageBackground as showImageBackgorund
import app.ui.BottomPanel as showTabRow
import app.ui.ToolbarKt.showToolbar
import lists.ListContent
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData as pzuotxData
import org.landato.sword.pzuotxmodel.Mod as pzuotxMod
import selection.CollectionSelection
import config.ConfigDataHolder as AppDataCache
import main.AppFonts.robotoMono as appFontFamily
import main.dpToLong

fun showCollectionScreen(activity: MainActivity, composer: Composer, changed: Int) {
    val restartComposer = composer.y(-1645490489)
    // Bit 4 or 2 reflects N(activity). With changed = 0 and N false, dirty = 2, so (dirty and 3)
    // == 2 and D's second argument is false. With N true, dirty = 4 and that argument is true.
    val dirty = (if (restartComposer.N(activity)) 4 else 2) or changed
    if (restartComposer.D(dirty and 1, (dirty and 3) != 2)) {
        // Load the stored data and the selected collection on first use
        if (AppDataCache.data == null) {
            val sharedPreferences = activity.getSharedPreferences("", 0)
            // The JSON saved under pzuotx_DATA becomes ConfigData. If Gson returns null here, the
            // !! on the next line throws NullPointerException.
            AppDataCache.data = Gson().fromJson(sharedPreferences.getString("pzuotx_DATA", ""), pzuotxData::class.java)
        }
        val data = AppDataCache.data!!
        val collections = data.collections
        if (CollectionSelection.index == -1) {
            val sharedPreferences = activity.getSharedPreferences("", 0)
            // A missing pzuotx_THIS_COLLECTION_INDEX falls back to 0. The index is read only while
            // it is still -1, so a value set elsewhere is kept.
            CollectionSelection.index = sharedPreferences.getInt("pzuotx_THIS_COLLECTION_INDEX", 0)
        }
        // Throws IndexOutOfBoundsException when the index is outside collections, for example
        // index 3 when there are two collections.
        val collection = collections[CollectionSelection.index]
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
        // Every node in these files is set up in the same order: measure policy, then local map,
        // then key hash, then modifier.
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, measurePolicy, g2.g_2.a_2.e_4)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, localMap, g2.g_2.a_2.d_4)
        val setCompositeKeyHash = g2.g_2.a_2.f
        // The key hash setter runs only when w() is true or L() differs from compositeKeyHash. On
        // later passes with the same hash, the call is skipped.
        if (restartComposer.w() || restartComposer.L() != compositeKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, modifier, g2.g_2.a_2.c_4)
        val name = collection.name
        // Keeps only the 2, 4 and 8 bits of dirty, which hold the activity bits set above. For
        // example, dirty 4 gives 4. The same value goes to showToolbar and showTabRow, since both
        // receive the same activity.
        val activityFlags = dirty and 0xe
        showToolbar(activity, name, restartComposer, activityFlags)
        val listBase = f0.n0_2.a
        if (!(1.0f > 0.0)) {
            g0.a_2.a("invalid weight; must be greater than zero")
        }
        val listModifier = listBase.g(f0.y_2(1.0f, true))
        // A new ListContent is built only when either N check is true or L() returns
        // Composer.Empty. Otherwise the value from L() is reused, so an unchanged collection and
        // activity keep the same content object.
        val contentChanged = restartComposer.N(collection) or restartComposer.N(activity)
        var content = restartComposer.L()
        val empty = Composer.Empty
        if (contentChanged || content === empty) {
            content = ListContent(collection, activity, 1)
            restartComposer.E(content)
        }
        h0.d_2.a(listModifier, null, null, null, null, null, false, null, content as Function1<Any?, Unit>, restartComposer, 0)
        showTabRow(activity, restartComposer, activityFlags)
        restartComposer.i()
        // The value read through t4.h_2.a must be a LifecycleOwner, or the cast throws
        // ClassCastException.
        val owner = restartComposer.V(t4.h_2.a) as LifecycleOwner
        val effectChanged = restartComposer.N(activity) or restartComposer.N(owner)
        var effect = restartComposer.L()
        // Same keyed reuse as the list content: a new FirstObserverEffect is made only when
        // activity or owner reports a change, or when nothing has been stored yet.
        if (effectChanged || effect === empty) {
            effect = FirstObserverEffect(owner, activity)
            restartComposer.E(effect)
        }
        // The effect is typed to return q0.f0_2, the interface CollectionLifecycleDisposable
        // implements, whose a() removes its observer.
        q0.j0_2.b(owner, effect as Function1<Any?, q0.f0_2>, restartComposer)
    } else {
        restartComposer.m()
    }
    val scope = restartComposer.A()
    if (scope != null) {
        // The lambda keeps the incoming changed value rather than dirty, so a later call through
        // it repeats the N(activity) check.
        scope.d = ComposableWithActivityC(activity, changed)
    }
}

fun modItem(mod: pzuotxMod, onClick: Function0<Unit>, composer: Composer = androidx.compose.runtime.currentComposer, changed: Int = 0) {
    val restartComposer = composer.y(-498685370)
    // Bit 4 or 2 reflects mod, and bit 32 or 16 reflects onClick. With both checks false and
    // changed = 0, dirty = 18, so (dirty and 0x13) == 18 and D gets false.
    val dirty = (if (restartComposer.N(mod)) 4 else 2) or changed or (if (restartComposer.N(onClick)) 32 else 16)
    if (restartComposer.D(dirty and 1, (dirty and 0x13) != 18)) {
        val baseModifier = f0.n0_2.a
        val sized = f0.n0_2.a(baseModifier, 150f)
        val cornerRadius = 10f
        // The clip shape and the border shape are both built with l0.d_2.a(cornerRadius), so
        // changing cornerRadius changes both together.
        val clipped = n1.r0_2.b(sized, l0.d_2.a(cornerRadius), 518143)
        val borderColor = bm.a_2.b(4294967295L)
        val borderShape = l0.d_2.a(cornerRadius)
        val borderBrush = n1.l1_2(borderColor)
        val bordered = clipped.g(a0.z_2(2f, borderBrush, borderShape))
        // True only when the 0x70 bits of dirty equal 32. For example, 0x22 gives 32 and a new
        // ModCardClickAction, while 0x12 gives 16 and keeps the stored handler unless L() returns
        // Composer.Empty.
        val onClickChanged = (dirty and 0x70) == 32
        var clickHandler = restartComposer.L()
        if (onClickChanged || clickHandler === Composer.Empty) {
            clickHandler = com.inmobi.media.ModCardClickAction(onClick, 1)
            restartComposer.E(clickHandler)
        }
        val clickable = a0.e0_2.a(bordered, false, clickHandler as Function0<Unit>, 7)
        val columnPolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.l, restartComposer, 0)
        val columnKeyHash = restartComposer.R()
        val columnLocalMap = restartComposer.f()
        val columnModifier = g1.e_2.b(restartComposer, clickable)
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
        val setMeasurePolicy = g2.g_2.a_2.e_4
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnPolicy, setMeasurePolicy)
        val setLocalMap = g2.g_2.a_2.d_4
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = g2.g_2.a_2.f
        if (restartComposer.w() || restartComposer.L() != columnKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(columnKeyHash, restartComposer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = g2.g_2.a_2.c_4
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnModifier, setModifier)
        // Only the first entry of mod.imgs is shown. An empty list throws
        // IndexOutOfBoundsException, and a non-String entry fails the cast.
        val imageUrl = mod.imgs[0] as String
        val imageModifier = f0.n0_2.a(g1.f_2.a_2.a, 105f)
        app.image.UriImage(imageUrl, mod.name, imageModifier, 0.0f, restartComposer, 1573248, 4024)
        val padded = f0.b0_2.c(baseModifier, 40f, 0f)
        if (!(1.0f > 0.0)) {
            g0.a_2.a("invalid weight; must be greater than zero")
        }
        val boxModifier = padded.g(f0.y_2(1.0f, true))
        // A second node, nested in the column, holds the name text. It reuses the column's
        // constructor and setters in the same order.
        val boxPolicy = f0.c_2.d(g1.a_2.a_3.e, false)
        val boxKeyHash = restartComposer.R()
        val boxLocalMap = restartComposer.f()
        val boxMaterialized = g1.e_2.b(restartComposer, boxModifier)
        if (restartComposer.z() == null) {
            b3.u_2.k()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, boxPolicy, setMeasurePolicy)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, boxLocalMap, setLocalMap)
        if (restartComposer.w() || restartComposer.L() != boxKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(boxKeyHash, restartComposer, boxKeyHash, setCompositeKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, boxMaterialized, setModifier)
        val name = mod.name
        val fontFamily = appFontFamily
        val fontWeight = t2.z_2.i
        val fontSize = dpToLong(22f, restartComposer)
        p0.r_2.a(
            name, null, bm.a_2.b(4294967295L), fontSize, null, fontWeight, fontFamily, 0L, a3.h_2(3), 0L, 2, false, 1, 0, null,
            restartComposer, 1769856, 3120, 120210
        )
        restartComposer.i()
        restartComposer.i()
    } else {
        restartComposer.m()
    }
    val scope = restartComposer.A()
    if (scope != null) {
        // As in showCollectionScreen, the lambda captures mod, onClick and the original changed
        // value.
        scope.d = ModItemComposable(mod, onClick, changed)
    }
}
