/*
 * Builds the top bar as composable UI in one function. An 80f row wraps a node holding the back
 * icon, followed by the title text, with 20f elements at both ends. Change bits for activity and
 * title are computed only when the caller passed none. Depending on D, the body is emitted or m()
 * is called, and on both paths a composedFun3 built from the arguments goes to the d field of
 * A()'s result.
 */
package app.ui

import a0.e0_2
import a0.z0_2

import b3.u_2

import com.inmobi.media.ToolbarBackAction

import f0.i0_2
import f0.n0_2

import main.dpToLong
import main.AppFonts

import n1.c1_2
import n1.r0_2

import org.landato.sword.MainActivity
import org.landato.sword.R

import t2.z_2

object ToolbarKt {

    /**
     * Draws the top bar: an 80f-high row with a 40f back target, which builds
     * ToolbarBackAction(activity, 3) as its click action, followed by the title.
     */
    @JvmStatic
    fun showToolbar(
        activity: MainActivity,
        title: String,
        restart: androidx.compose.runtime.a_2 = androidx.compose.runtime.currentComposer,
        restartParam: Int = 0
    ) {

        val composer = restart.y(2078739870)

        // (restartParam and 6) == 0 means no bits were supplied for activity, so N(activity) adds
        // 4 or 2. Example: restartParam 0 with N true gives 4.
        val realRestart =
            if ((restartParam and 6) == 0)
                restartParam or if (composer.N(activity)) 4 else 2
            else
                restartParam

        // The same rule applies for title in the 0x30 group: q(title) adds 32 or 16 only when bits
        // 16 and 32 are both clear.
        val realRestart2 =
            if ((restartParam and 0x30) == 0)
                realRestart or if (composer.q(title)) 32 else 16
            else
                realRestart

        // 0x13 keeps bits 1, 2 and 16, and the result equals 0x12 when both arguments took their
        // lower bit and bit 1 is clear. For example, restartParam 0 with both checks false gives
        // 18, making D's second argument false.
        if (composer.D(realRestart2 and 1, (realRestart2 and 0x13) != 0x12)) {
            val fullWidth = n0_2.a

            val mode =
                a0.m_2.a(
                    n0_2.a(fullWidth, 80f),
                    bm.a_2.b(4279596884L),
                    c1_2.a
                )

            val alignment222 = f0.b_2.a

            val tmpHV =
                i0_2.a(
                    g1.a_2.a_3.k,
                    composer,
                    0x30
                )

            val key1 = composer.R()

            val key2 = composer.f()

            val modifier =
                g1.e_2.b(composer, mode)

            val setMeasurePolicy = g2.g_2.a_2.b_4

            if (composer.z() == null) {
                u_2.k()
            }

            composer.k()

            if (composer.w()) {
                composer.l(setMeasurePolicy)
            } else {
                composer.g()
            }

            val applyMeasurePolicy = g2.g_2.a_2.e_4
            com.unity3d.scar.adapter.common.k_2.e(composer, tmpHV, applyMeasurePolicy)

            val applyLocalMap = g2.g_2.a_2.d_4
            com.unity3d.scar.adapter.common.k_2.e(composer, key2, applyLocalMap)

            val matrix3c = g2.g_2.a_2.f

            if (composer.w() || composer.L() != key1) {
                com.bytedance.sdk.openadsdk.core.a_2.e(key1, composer, key1, matrix3c)
            }

            val applyModifier = g2.g_2.a_2.c_4
            com.unity3d.scar.adapter.common.k_2.e(composer, modifier, applyModifier)

            f0.c_2.a(n0_2.e(20f), composer, 0x6)

            val modifier2 = r0_2.b(n0_2.c(40f), l0.d_2.a(5f), 518143)

            // Tested directly rather than read from realRestart2, so a new ToolbarBackAction is
            // stored whenever N(activity) returns true.
            val activityChanged = composer.N(activity)

            var backAction = composer.L()

            if (activityChanged || backAction === androidx.compose.runtime.Composer.Empty) {

                backAction = ToolbarBackAction(activity, 3)

                composer.E(backAction)

            }

            val clickableModifier = e0_2.a(modifier2, false, backAction as Function0<Unit>, 7)

            // The inner node is opened with rowModifier, which carries backAction, so the handler
            // is attached to the node holding the back icon.
            val modifier3 = f0.i_2.a(f0.b_2.c, g1.a_2.a_3.m, composer, 54)

            val rowKey = composer.R()

            val key3 = composer.f()

            val rowModifier = g1.e_2.b(composer, clickableModifier)

            if (composer.z() == null) {
                u_2.k()
            }

            composer.k()

            if (composer.w()) {
                composer.l(setMeasurePolicy)
            } else {
                composer.g()
            }

            com.unity3d.scar.adapter.common.k_2.e(composer, modifier3, applyMeasurePolicy)

            com.unity3d.scar.adapter.common.k_2.e(composer, key3, applyLocalMap)

            if (composer.w() || composer.L() != rowKey) {
                com.bytedance.sdk.openadsdk.core.a_2.e(rowKey, composer, rowKey, matrix3c)
            }

            com.unity3d.scar.adapter.common.k_2.e(composer, rowModifier, applyModifier)

            val function1 = n0_2.c(17f)

            z0_2.a(l2.b_2.a(R.mipmap.pzuotxback, composer, 0x6), function1, null, e2.j_2.a_2.e, 0.0f, null, composer, 25016, 0x68)
            // Closes the back-icon node. The 15f element and the title that follow belong to the
            // outer row.
            composer.i()
            f0.c_2.a(n0_2.e(15f), composer, 0x6)

            val sansSerifFamily = AppFonts.robotoMono

            val fontWeight = z_2.i

            val titleSize = dpToLong(16f, composer)

            // ((realRestart2 shr 3) and 0xe) moves title's bits from 16/32/64 down to 2/4/8, the
            // low group that showBenefit also passes for its text. Example: realRestart2 36 (title
            // 32, activity 4) becomes 4.
            p0.r_2.a(
                title,
                fullWidth,
                bm.a_2.b(4294967295L),
                titleSize,
                null,
                fontWeight,
                sansSerifFamily,
                0L,
                a3.h_2(5),
                0L,
                2,
                false,
                1,
                0,
                null,
                composer,
                ((realRestart2 shr 3) and 0xe) or 0x1b01b0,
                3120,
                120208
            )

            f0.c_2.a(n0_2.e(20f), composer, 0x6)

            // Closes the outer row opened with tmpHV.
            composer.i()
        } else {
            composer.m()
        }

        // composedFun3 receives the original restartParam, not realRestart2.
        val scope = composer.A()
        if (scope != null) {
            scope.d = composedFun3(activity, title, restartParam)
        }
    }
}
