/*
 * Composable content block that emits one layout node with a 5f modifier from f0.n0_2.e and a
 * measure policy from f0.c_2.d when the composer's D check passes. Before the node work ends with
 * i(), it sets the policy, the local map, the composite key hash and the materialized modifier.
 */
package app.onboarding

import androidx.compose.runtime.Composer

class ColumnContentItem : (h0.e_2, Composer, Int) -> Unit {
    override fun invoke(
        it: h0.e_2,
        composer: Composer,
        changed: Int
    ) {
        // The second argument is true unless (changed and 17) equals 16: changed = 16 gives false,
        // while 17 or 0 gives true.
        if (composer.D(changed and 1, changed and 17 != 16)) {
            val modifier = f0.n0_2.e(5f)
            val measurePolicy = f0.c_2.d(g1.a_2.a_3.a, false)
            val compositeKeyHash = composer.R()
            val localMap = composer.f()
            val materializedModifier = g1.e_2.b(composer, modifier)
            val nodeFactory = g2.g_2.a_2.b_4
            // A null from z() leads to b3.u_2.k() and then a thrown NullPointerException, so the
            // node steps below only run when it is non-null.
            if (composer.z() == null) {
                b3.u_2.k()
                throw NullPointerException()
            }
            // Emits the layout node, then applies its measure policy, locals and modifier.
            composer.k()
            if (composer.w()) {
                composer.l(nodeFactory)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, measurePolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setCompositeKeyHash = g2.g_2.a_2.f
            // The key-hash setter runs when w() is true or when the value read by L() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composer.w() || composer.L() != compositeKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materializedModifier, g2.g_2.a_2.c_4)
            composer.i()
        } else {
            composer.m()
        }
    }
}
