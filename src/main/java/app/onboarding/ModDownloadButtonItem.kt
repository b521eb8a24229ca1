/*
 * Renders one column holding the mod description in AppFonts.robotoMono at a size scaled from 14f,
 * then a 15f item, then a MainButton labelled from R.string.pzuotx_ModPpzuotx_btn_Download. The
 * button's handler is a LazyActionFactory(activity, 0) that is rebuilt only when the activity key
 * changes. When D returns false nothing is emitted and composer.m() runs.
 */
package app.onboarding

import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.pzuotxmodel.Mod
import main.AppFonts
import main.dpToLong as scaledSp
import app.ui.LabelButton as MainButton

/**
 * List item: a column with the mod description, a spacer and the download button.
 */
class ModDownloadButtonItem(
    val activity: MainActivity,
    val mod: Mod,
) : (h0.e_2, androidx.compose.runtime.a_2, Int) -> Unit {
    override fun invoke(itemScope: h0.e_2, composer: androidx.compose.runtime.a_2, changed: Int) {
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val paddedModifier = f0.b0_2.c(g1.f_2.a_2.a, 20f, 0f)
            val columnPolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.m, composer, 48)

            // emit the column layout node
            val compoundKey = composer.R()
            val localMap = composer.f()
            val materializedModifier = g1.e_2.b(composer, paddedModifier)
            val nodeConstructor = g2.g_2.a_2.b_4
            // Throws NullPointerException when z() is null, before k() opens the column.
            if (composer.z() == null) {
                b3.u_2.k()
                throw NullPointerException()
            }
            composer.k()
            if (composer.w()) {
                composer.l(nodeConstructor)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, columnPolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setCompositeKeyHash = g2.g_2.a_2.f
            // The a_2.e call runs when w() is true or L() differs from compoundKey.
            if (composer.w() || composer.L() != compoundKey) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compoundKey, composer, compoundKey, setCompositeKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materializedModifier, g2.g_2.a_2.c_4)

            val description = mod.description
            val fillWidth = f0.n0_2.a
            val fontFamily = AppFonts.robotoMono
            // The size comes from scaledSp with composer, so it is computed again each time this
            // body runs.
            val textSize = scaledSp(14f, composer)
            // fillWidth is passed for the text and then reused as the base for the 15f item below.
            p0.r_2.a(
                description, fillWidth, bm.a_2.b(4294967295L), textSize, t2.u_2(0), null, fontFamily, 0L,
                a3.h_2(3), 0L, 0, false, 0, 0, null, composer, 1573296, 0, 130464
            )
            f0.c_2.a(f0.n0_2.a(fillWidth, 15f), composer, 6)

            val label = f1.t_2.f(R.string.pzuotx_ModPpzuotx_btn_Download, composer)
            // remembered click handler, recreated when the activity changes
            val activityChanged = composer.N(activity)
            var onClick = composer.L()
            if (activityChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                onClick = LazyActionFactory(activity, 0)
                composer.E(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            MainButton(label, onClick as () -> Unit, false, 0f, composer, 0, 12)
            // i() ends the column begun at k(), after the text, the 15f item and the button.
            composer.i()
        } else {
            composer.m()
        }
    }
}
