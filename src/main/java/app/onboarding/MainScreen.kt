/*
 * Builds the main screen: showMainContent draws the background, then a column holding the logo
 * header, a list and the bottom panel, then an optional confirmation dialog, and finally passes
 * the lifecycle owner and an effect object to q0.j0_2.b. A remembered boolean state decides
 * whether the dialog shows, and the same state object is handed to the list content and to both
 * dialog callbacks. Each composable stores a restart object on the scope from composer.A() when
 * that scope is non-null. MainScreenDisposer removes a lifecycle observer from its owner's
 * lifecycle.
 */
package app.onboarding

import androidx.compose.runtime.a_2
import com.inmobi.media.MainMenuDialogBackAction
import com.inmobi.media.LogoHeaderRestart
import com.inmobi.media.SubscribeDialogDismissAction
import app.ui.BottomPanel
import app.ui.ConfirmDialog
import app.ui.ImageBackground
import dialog.DialogCallback
import androidx.compose.runtime.MutableState
import org.landato.sword.MainActivity
import org.landato.sword.R
import main.AppFonts
import main.dpToLong

object MainScreen {
    /**
     * Draws a header row of a spacing value of 20, the logo image, a spacing value of 15, the
     * title text and another spacing value of 20. The body runs only when composer.D(i1 and 1, i1
     * != 0) is true; otherwise composer.m() is called instead; showMainContent passes 0, which
     * gives D(0, false).
     */
    @JvmStatic
    fun showLogoHeader(i1: Int, parentComposer: a_2) {
        val composer = parentComposer.y(-1396956590)
        if (composer.D(i1 and 1, i1 != 0)) {
            val fillWidth = f0.n0_2.a
            val modifier = a0.m_2.a(f0.n0_2.a(fillWidth, 80f), bm.a_2.b(4279596884L), n1.c1_2.a)
            val arrangement = f0.b_2.a
            val rowMeasurePolicy = f0.i0_2.a(g1.a_2.a_3.k, composer, 48)
            val compoundKeyHash = composer.R()
            val localMap = composer.f()
            val materialized = g1.e_2.b(composer, modifier)
            val constructor = g2.g_2.a_2.b_4
            if (composer.z() == null) {
                b3.u_2.k()
            }
            // Emits the row node that holds the header content
            composer.k()
            if (composer.w()) {
                composer.l(constructor)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, rowMeasurePolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setKeyHash = g2.g_2.a_2.f
            // The key hash is written only when composer.w() is true or the value from
            // composer.L() differs from compoundKeyHash, so an unchanged hash is not written
            // again.
            if (composer.w() || composer.L() != compoundKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materialized, g2.g_2.a_2.c_4)
            val spacing = 20f
            f0.c_2.a(f0.n0_2.e(spacing), composer, 6)
            val logoModifier = n1.r0_2.b(f0.n0_2.c(40f), l0.d_2.a(5), 518143)
            a0.z0_2.a(l2.b_2.a(R.mipmap.img_logo, composer, 6), logoModifier, null, e2.j_2.a_2.e, 0.0f, null, composer, 24632, 104)
            f0.c_2.a(f0.n0_2.e(15f), composer, 6)
            // The title text comes from a string resource, spans fillWidth, and uses
            // AppFonts.robotoMono with a size converted by dpToLong(16f).
            val title = f1.t_2.f(R.string.pzuotxn, composer)
            val fontFamily = AppFonts.robotoMono
            val fontWeight = t2.z_2.i
            val fontSize = dpToLong(16f, composer)
            p0.r_2.a(title, fillWidth, bm.a_2.b(4294967295L), fontSize, null, fontWeight, fontFamily, 0L, a3.h_2(5), 0L, 2, false, 1, 0, null, composer,
                1769904, 3120, 120208)
            f0.c_2.a(f0.n0_2.e(spacing), composer, 6)
            // composer.i() closes the row opened by composer.k(), so every header child has to be
            // emitted before this call.
            composer.i()
        } else {
            composer.m()
        }
        // Only a non-null scope gets a LogoHeaderRestart, which carries the same i1 this call
        // received.
        val scope = composer.A()
        if (scope != null) {
            scope.d = LogoHeaderRestart(i1)
        }
    }

    /**
     * changed folds the result of composer.N(activity) into i1 as 4 when true and 2 when false.
     * With i1 = 0, false gives 2, so (changed and 3) != 2 is false; true gives 4, so it is true.
     */
    @JvmStatic
    fun showMainContent(activity: MainActivity, parentComposer: a_2, i1: Int) {
        val composer = parentComposer.y(962813843)
        val changed = (if (composer.N(activity)) 4 else 2) or i1
        if (composer.D(changed and 1, (changed and 3) != 2)) {
            // The mutableStateOf(false) is created only while the slot still holds Composer.Empty;
            // later passes reuse that same state object, so the list, the dialog check and both
            // callbacks share one value.
            var remembered = composer.L()
            val empty = androidx.compose.runtime.Composer.Empty
            if (remembered == empty) {
                remembered = androidx.compose.runtime.mutableStateOf<Any?>(false)
                composer.E(remembered)
            }
            val showDialog = remembered as q0.q1_2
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
            // The header is the first child of the column, so it comes before the list and the
            // bottom panel.
            showLogoHeader(0, composer)
            val fillModifier: g1.f_2 = f0.n0_2.a
            if (!(1.0f > 0.0)) {
                g0.a_2.a("invalid weight; must be greater than zero")
            }
            // listModifier adds a weight of 1.0 with true to fillModifier; the check above
            // requires this weight to be greater than zero.
            val listModifier = fillModifier.g(f0.y_2(1.0f, true))
            val activityChanged = composer.N(activity)
            // The list content is rebuilt only when composer.N(activity) is true or nothing is
            // stored yet; otherwise the stored LazyColumnContent is reused with the activity and
            // showDialog it was built with.
            var listContent = composer.L()
            if (activityChanged || listContent == empty) {
                listContent = LazyColumnContent(activity, showDialog as MutableState<Boolean>)
                composer.E(listContent)
            }
            h0.d_2.a(listModifier, null, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 0)
            // Masking with 0xe keeps bits 1 to 3 and drops bit 0: changed = 5 gives 4. The result
            // is passed to BottomPanel and ConfirmDialog.
            val activityFlags = changed and 0xe
            BottomPanel(activity, composer, activityFlags)
            // Closing the column here leaves the dialog and the lifecycle effect outside it;
            // BottomPanel has to stay above this call to remain inside.
            composer.i()
            // Both branches call composer.r with different numbers and then composer.o, so the r/o
            // pair happens whichever branch runs.
            if (showDialog.value as Boolean) {
                composer.r(1398997276)
                var onBack = composer.L()
                if (onBack == empty) {
                    onBack = MainMenuDialogBackAction(2)
                    composer.E(onBack)
                }
                // BackHandler gets enabled = false, so this handler does not take back presses
                // while the dialog is shown.
                androidx.activity.compose.BackHandler(false, onBack as () -> Unit)
                // Each dialog action is rebuilt when composer.N(activity) is true or nothing is
                // stored yet, and both capture activity together with showDialog.
                val firstChanged = composer.N(activity)
                var firstAction = composer.L()
                if (firstChanged || firstAction == empty) {
                    firstAction = DialogCallback(activity, showDialog)
                    composer.E(firstAction)
                }
                val firstCallback = firstAction as Function0<*>
                val secondChanged = composer.N(activity)
                var secondAction = composer.L()
                if (secondChanged || secondAction == empty) {
                    secondAction = SubscribeDialogDismissAction(1, activity, showDialog)
                    composer.E(secondAction)
                }
                ConfirmDialog(activity, null, firstCallback, secondAction as Function0<*>, composer, activityFlags, 2)
                composer.o()
            } else {
                composer.r(1399415311)
                composer.o()
            }
            val lifecycleOwner = composer.V(t4.h_2.a) as androidx.lifecycle.LifecycleOwner
            // The effect is rebuilt when composer.N reports either the activity or the lifecycle
            // owner as changed.
            val effectChanged = composer.N(activity) or composer.N(lifecycleOwner)
            var effect = composer.L()
            if (effectChanged || effect == empty) {
                effect = MainLifecycleEffect(lifecycleOwner, activity)
                composer.E(effect)
            }
            q0.j0_2.b(lifecycleOwner, effect as Function1<*, *>, composer)
        } else {
            composer.m()
        }
        // Only a non-null scope gets a MainContentRestart, which carries the same activity and i1.
        val scope = composer.A()
        if (scope != null) {
            scope.d = MainContentRestart(activity, i1)
        }
    }

    /**
     * a() removes observer from lifecycleOwner's lifecycle. The owner is kept next to the
     * observer, so the removal goes to that same lifecycle.
     */
    class MainScreenDisposer(val lifecycleOwner: androidx.lifecycle.LifecycleOwner, val observer: MainLifecycleObserver2) : q0.f0_2 {
        override fun a() {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
