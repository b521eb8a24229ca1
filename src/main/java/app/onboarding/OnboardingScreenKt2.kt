/*
 * Composes the second onboarding page for a MainActivity. OnboardingContent opens a full-size
 * column and fills it in order: a spacer and the title, then a weighted box holding an asset
 * UriImage and a mipmap image. Next come a row of one ActiveDivider and three Divider calls, then
 * subtitle and body text, then a row with a LabelButton whose click navigates to the next
 * onboarding route. After the column ends it installs a lifecycle effect keyed on the activity and
 * lifecycle owner. It also hands SecondaryPageContent to the restart scope.
 */
@file:JvmName("OnboardingScreenKt2")

package app.onboarding

import app.image.UriImage
import main.AppFonts
import main.dpToLong
import app.ui.ActivePageDot as ActiveDivider
import app.ui.PageDot as Divider
import app.ui.LabelButton
import org.landato.sword.SwordApplication as App
import org.landato.sword.MainActivity
import org.landato.sword.R

fun OnboardingContent(activity: MainActivity, composer: androidx.compose.runtime.a_2, changed: Int) {
    val restartComposer = composer.y(-489974679)
    // dirty adds 4 when N(activity) is true and 2 otherwise. For changed = 0, the check (dirty and
    // 3) != 2 is true for 4 and false for 2, and the false case reaches m().
    val dirty = changed or (if (restartComposer.N(activity)) 4 else 2)
    if (restartComposer.D(dirty and 1, (dirty and 3) != 2)) {
        val fullSize = f0.n0_2.b
        f0.c_2.a(a0.m_2.a(fullSize, bm.a_2.b(4278190080L), n1.c1_2.a), restartComposer, 6)

        // Column node: create or reuse, then set measure policy, locals, key hash and modifier.
        val columnPolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.l, restartComposer, 0)
        val columnKeyHash = restartComposer.R()
        val columnLocals = restartComposer.f()
        val columnModifier = g1.e_2.b(restartComposer, fullSize)
        // constructor and the four setter values below are read once and then reused for every
        // node this function opens.
        val constructor = g2.g_2.a_2.b_4
        // A null from z() triggers b3.u_2.k() and a NullPointerException, and the same guard comes
        // before each of the four nodes here.
        if (restartComposer.z() == null) {
            b3.u_2.k()
            throw NullPointerException()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        val setMeasurePolicy = g2.g_2.a_2.e_4
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnPolicy, setMeasurePolicy)
        val setLocals = g2.g_2.a_2.d_4
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnLocals, setLocals)
        val setKeyHash = g2.g_2.a_2.f
        // The key hash is written only on the w() path or when L() holds a value other than
        // columnKeyHash.
        if (restartComposer.w() || restartComposer.L() != columnKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(columnKeyHash, restartComposer, columnKeyHash, setKeyHash)
        }
        val setModifier = g2.g_2.a_2.c_4
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, columnModifier, setModifier)

        val fullWidth = f0.n0_2.a
        val topSpace = 30f
        // topSpace = 30f is reused for the spacer that follows the indicator row.
        f0.c_2.a(f0.n0_2.a(fullWidth, topSpace), restartComposer, 6)
        val title = f1.t_2.f(R.string.pzuotxn, restartComposer)
        val horizontalPadding = 16f
        val noPadding = 0f
        val titleModifier = f0.b0_2.c(fullWidth, horizontalPadding, noPadding)
        val fontFamily = AppFonts.robotoMono
        val titleWeight = t2.z_2.i
        // The title size comes from 15f, the subtitle uses 20f, and the body text reuses
        // horizontalPadding, which is 16f.
        val titleSize = dpToLong(15f, restartComposer)
        p0.r_2.a(
            title, titleModifier, bm.a_2.b(4294967295L), titleSize, null, titleWeight, fontFamily, 0L,
            a3.h_2(3), 0L, 0, false, 0, 0, null, restartComposer,
            1769904, 0, 130448
        )

        if (!(1.0f > 0.0)) {
            g0.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = fullWidth.g(f0.y_2(1.0f, true))
        val boxPolicy = f0.c_2.d(g1.a_2.a_3.a, false)
        val boxKeyHash = restartComposer.R()
        val boxLocals = restartComposer.f()
        val boxModifier = g1.e_2.b(restartComposer, weighted)
        if (restartComposer.z() == null) {
            b3.u_2.k()
            throw NullPointerException()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, boxPolicy, setMeasurePolicy)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, boxLocals, setLocals)
        if (restartComposer.w() || restartComposer.L() != boxKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(boxKeyHash, restartComposer, boxKeyHash, setKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, boxModifier, setModifier)
        // The path joins the asset URI prefix with entry index 1 of App.assetsData.onboarding, so
        // fewer than two entries throws an IndexOutOfBoundsException.
        UriImage(
            "file:///android_asset/" + App.assetsData.onboarding[1],
            null,
            fullSize,
            0.0f,
            restartComposer,
            1573296,
            4024
        )
        // This is emitted after the UriImage inside the same box and uses the same fullSize
        // modifier.
        a0.z0_2.a(
            l2.b_2.a(R.mipmap.pzuotxfg, restartComposer, 6),
            fullSize,
            null,
            e2.j_2.a_2.e,
            0.0f,
            null,
            restartComposer,
            25016,
            104
        )
        // Ends the box, so the indicator row starts as the column's next child.
        restartComposer.i()

        val indicatorModifier = f0.s_2(g1.a_2.a_3.m)
        val centerVertically = g1.a_2.a_3.j
        val indicatorPolicy = f0.i0_2.a(centerVertically, restartComposer, 0)
        val indicatorKeyHash = restartComposer.R()
        val indicatorLocals = restartComposer.f()
        val indicatorMaterialized = g1.e_2.b(restartComposer, indicatorModifier)
        if (restartComposer.z() == null) {
            b3.u_2.k()
            throw NullPointerException()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, indicatorPolicy, setMeasurePolicy)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, indicatorLocals, setLocals)
        if (restartComposer.w() || restartComposer.L() != indicatorKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(indicatorKeyHash, restartComposer, indicatorKeyHash, setKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, indicatorMaterialized, setModifier)
        // All four calls sit inside the row opened above, and a 10f spacer separates each pair of
        // them.
        ActiveDivider(0, restartComposer)
        val smallSpace = 10f
        f0.c_2.a(f0.n0_2.e(smallSpace), restartComposer, 6)
        Divider(0, restartComposer)
        f0.c_2.a(f0.n0_2.e(smallSpace), restartComposer, 6)
        Divider(0, restartComposer)
        f0.c_2.a(f0.n0_2.e(smallSpace), restartComposer, 6)
        Divider(0, restartComposer)
        restartComposer.i()

        // Later spacers and the button row start from modifierCompanion rather than fullWidth.
        val modifierCompanion = g1.f_2.a_2.a
        f0.c_2.a(f0.n0_2.a(modifierCompanion, topSpace), restartComposer, 6)
        val subtitle = f1.t_2.f(R.string.pzuotx_onboarding_title_2, restartComposer)
        val subtitleModifier = f0.b0_2.c(fullWidth, horizontalPadding, noPadding)
        val textWeight = t2.z_2.g
        val subtitleSize = dpToLong(20f, restartComposer)
        p0.r_2.a(
            subtitle, subtitleModifier, bm.a_2.b(4294967295L), subtitleSize, null, textWeight, fontFamily, 0L,
            a3.h_2(3), 0L, 2, false, 1, 0, null, restartComposer,
            1769904, 3120, 120208
        )
        f0.c_2.a(f0.n0_2.a(modifierCompanion, smallSpace), restartComposer, 6)
        val text = f1.t_2.f(R.string.pzuotx_onboarding_text_2, restartComposer)
        val textModifier = f0.b0_2.c(fullWidth, horizontalPadding, noPadding)
        val textSize = dpToLong(horizontalPadding, restartComposer)
        p0.r_2.a(
            text, textModifier, bm.a_2.b(4293519849L), textSize, null, textWeight, fontFamily, 0L,
            a3.h_2(3), 0L, 2, false, 3, 0, null, restartComposer,
            1769904, 3120, 120208
        )
        val bottomSpace = 46f
        // bottomSpace = 46f is used both before and after the button row.
        f0.c_2.a(f0.n0_2.a(modifierCompanion, bottomSpace), restartComposer, 6)

        val buttonRowModifier = f0.b0_2.c(modifierCompanion, horizontalPadding, noPadding)
        val buttonRowPolicy = f0.i0_2.a(centerVertically, restartComposer, 0)
        val buttonRowKeyHash = restartComposer.R()
        val buttonRowLocals = restartComposer.f()
        val buttonRowMaterialized = g1.e_2.b(restartComposer, buttonRowModifier)
        if (restartComposer.z() == null) {
            b3.u_2.k()
            throw NullPointerException()
        }
        restartComposer.k()
        if (restartComposer.w()) {
            restartComposer.l(constructor)
        } else {
            restartComposer.g()
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, buttonRowPolicy, setMeasurePolicy)
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, buttonRowLocals, setLocals)
        if (restartComposer.w() || restartComposer.L() != buttonRowKeyHash) {
            com.bytedance.sdk.openadsdk.core.a_2.e(buttonRowKeyHash, restartComposer, buttonRowKeyHash, setKeyHash)
        }
        com.unity3d.scar.adapter.common.k_2.e(restartComposer, buttonRowMaterialized, setModifier)
        val buttonLabel = f1.t_2.f(R.string.pzuotx_onboarding_btn, restartComposer)
        val activityChanged = restartComposer.N(activity)
        var onClick = restartComposer.L()
        val empty = androidx.compose.runtime.Composer.Empty
        // The click lambda is rebuilt and stored with E only when N(activity) is true or the slot
        // equals Composer.Empty; otherwise the stored lambda is reused.
        if (activityChanged || onClick == empty) {
            onClick = object : Function0<Any> {
                override fun invoke(): Any {
                    activity.navController.navigate("pzuotxOnboarding3Ppzuotx")
                    return Unit
                }
            }
            restartComposer.E(onClick)
        }
        // onClick was read from the slot as Any?, so it is cast back to a function before
        // LabelButton gets it.
        LabelButton(buttonLabel, onClick as Function0<*>, false, smallSpace, restartComposer, 3072)
        restartComposer.i()
        f0.c_2.a(f0.n0_2.a(modifierCompanion, bottomSpace), restartComposer, 6)
        // This i() ends the column. The function opens four nodes with k() and ends each one with
        // i(), and this call is the last.
        restartComposer.i()

        // The owner comes from V(t4.h_2.a) and is cast, and the effect below is built after the
        // column has ended.
        val lifecycleOwner = restartComposer.V(t4.h_2.a) as androidx.lifecycle.LifecycleOwner
        val effectChanged = restartComposer.N(activity) or restartComposer.N(lifecycleOwner)
        var effect = restartComposer.L()
        // The effect is recreated only when the activity or the owner changed or the slot is
        // empty, and the same owner is also the first argument to q0.j0_2.b.
        if (effectChanged || effect == empty) {
            effect = LifecycleObserverEffect2(lifecycleOwner, activity)
            restartComposer.E(effect)
        }
        q0.j0_2.b(lifecycleOwner, effect as Function1<*, *>, restartComposer)
    } else {
        restartComposer.m()
    }
    // When a restart scope exists, it gets SecondaryPageContent built with the caller's changed
    // rather than dirty.
    val scope = restartComposer.A()
    if (scope != null) {
        scope.d = SecondaryPageContent(activity, changed)
    }
}
