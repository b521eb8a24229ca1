/*
 * Builds the guide column for a MainActivity when the composer's D check passes. It emits a node
 * with a 20f modifier, then three title and text pairs (attention, mods, maps) read from string
 * resources, separated by 15f full-width spacers, and ends with a LabelButton whose click action
 * is a remembered GuideContinueAction. Titles use size 26f and weight t2.z_2.i, and body texts use
 * 14f and t2.u_2(0); all of them share robotoMono and a3.h_2(3). Every step runs between k() and
 * i().
 */
package app.onboarding

import androidx.compose.runtime.Composer
import com.inmobi.media.GuideContinueAction
import org.landato.sword.MainActivity
import org.landato.sword.R

class GuideItem(val activity: MainActivity) : (h0.e_2, Composer, Int) -> Unit {
    override fun invoke(
        it: h0.e_2,
        composer: Composer,
        changed: Int
    ) {
        // For example, changed = 16 fails here because 16 and 17 is 16, while changed = 17 or 0
        // passes and the column is built.
        if (composer.D(changed and 1, changed and 17 != 16)) {
            val modifier = f0.b0_2.b(20f)
            val measurePolicy = f0.i_2.a(f0.b_2.b, g1.a_2.a_3.l, composer, 0)
            val compositeKeyHash = composer.R()
            val localMap = composer.f()
            val materializedModifier = g1.e_2.b(composer, modifier)
            val nodeFactory = g2.g_2.a_2.b_4
            // A null from z() leads to b3.u_2.k() and then a NullPointerException, so nothing
            // below is emitted in that case.
            if (composer.z() == null) {
                b3.u_2.k()
                throw NullPointerException()
            }
            // Emits the column node, then applies its measure policy, locals and modifier.
            composer.k()
            if (composer.w()) {
                composer.l(nodeFactory)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, measurePolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setCompositeKeyHash = g2.g_2.a_2.f
            // The hash setter runs when w() is true or when L() returns a value other than
            // compositeKeyHash.
            if (composer.w() || composer.L() != compositeKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materializedModifier, g2.g_2.a_2.c_4)

            val attentionTitle = f1.t_2.f(R.string.pzuotx_GuidePpzuotx_Attention_title, composer)
            val fillWidth = f0.n0_2.a
            val fontFamily = main.AppFonts.robotoMono
            val titleWeight = t2.z_2.i
            val titleSize = 26f
            // titleSize goes through its own main.dpToLong call for each of the three titles, so
            // changing titleSize resizes all of them together.
            val attentionTitleSize = main.dpToLong(titleSize, composer)
            p0.r_2.a(attentionTitle, fillWidth, bm.a_2.b(4294967295L), attentionTitleSize, null, titleWeight, fontFamily, 0L, a3.h_2(3), 0L, 0, false, 0, 0, null, composer,
                1769904, 0, 130448)
            val spacing = 15f
            // This is one of six identical gaps placed between the seven elements; each is a
            // spacer 15f high built from the full-width modifier.
            f0.c_2.a(f0.n0_2.a(fillWidth, spacing), composer, 6)
            val attentionText = f1.t_2.f(R.string.pzuotx_GuidePpzuotx_Attention_text, composer)
            val textSize = 14f
            val attentionTextSize = main.dpToLong(textSize, composer)
            // Body texts pass t2.u_2(0) and a null weight, while titles pass null and titleWeight
            // in those two slots, so the two styles differ there and in size.
            p0.r_2.a(attentionText, fillWidth, bm.a_2.b(4294967295L), attentionTextSize, t2.u_2(0), null, fontFamily, 0L, a3.h_2(3), 0L, 0, false, 0, 0,
                null, composer, 1573296, 0, 130464)
            f0.c_2.a(f0.n0_2.a(fillWidth, spacing), composer, 6)
            val modsTitle = f1.t_2.f(R.string.pzuotx_GuidePpzuotx_Mods_title, composer)
            val modsTitleSize = main.dpToLong(titleSize, composer)
            p0.r_2.a(modsTitle, fillWidth, bm.a_2.b(4294967295L), modsTitleSize, null, titleWeight, fontFamily, 0L, a3.h_2(3), 0L, 0, false, 0, 0, null, composer,
                1769904, 0, 130448)
            f0.c_2.a(f0.n0_2.a(fillWidth, spacing), composer, 6)
            val modsText = f1.t_2.f(R.string.pzuotx_GuidePpzuotx_Mods_text, composer)
            val modsTextSize = main.dpToLong(textSize, composer)
            p0.r_2.a(modsText, fillWidth, bm.a_2.b(4294967295L), modsTextSize, t2.u_2(0), null, fontFamily, 0L, a3.h_2(3), 0L, 0, false, 0, 0,
                null, composer, 1573296, 0, 130464)
            f0.c_2.a(f0.n0_2.a(fillWidth, spacing), composer, 6)
            val mapsTitle = f1.t_2.f(R.string.pzuotx_GuidePpzuotx_Maps_title, composer)
            val mapsTitleSize = main.dpToLong(titleSize, composer)
            p0.r_2.a(mapsTitle, fillWidth, bm.a_2.b(4294967295L), mapsTitleSize, null, titleWeight, fontFamily, 0L, a3.h_2(3), 0L, 0, false, 0, 0, null, composer,
                1769904, 0, 130448)
            f0.c_2.a(f0.n0_2.a(fillWidth, spacing), composer, 6)
            val mapsText = f1.t_2.f(R.string.pzuotx_GuidePpzuotx_Maps_text, composer)
            val mapsTextSize = main.dpToLong(textSize, composer)
            p0.r_2.a(mapsText, fillWidth, bm.a_2.b(4294967295L), mapsTextSize, t2.u_2(0), null, fontFamily, 0L, a3.h_2(3), 0L, 0, false, 0, 0,
                null, composer, 1573296, 0, 130464)
            f0.c_2.a(f0.n0_2.a(fillWidth, spacing), composer, 6)
            val continueText = f1.t_2.f(R.string.pzuotx_ModGuidePpzuotx_btn_Continue, composer)
            // The click handler is remembered and only recreated when the activity changes.
            val activityChanged = composer.N(activity)
            // Compared by identity with Composer.Companion.a. On that match or an activity change,
            // a new GuideContinueAction(activity, 2) is made and stored with E().
            var onClick = composer.L()
            if (activityChanged || onClick === Composer.Companion.a) {
                onClick = GuideContinueAction(activity, 2)
                composer.E(onClick)
            }
            // L() returns Any, hence the cast; after the block above, onClick holds either the
            // newly made GuideContinueAction or the value stored earlier.
            app.ui.LabelButton(continueText, onClick as () -> Unit, false, 0.0f, composer, 0, 12)
            // i() comes after the button, so the button is the last element inside the node work
            // started at k().
            composer.i()
        } else {
            composer.m()
        }
    }
}
