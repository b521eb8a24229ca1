/*
 * Item lambda that emits a single layout node with no children. The node is built from the
 * f0.n0_2.e(20f) modifier and the f0.c_2.d policy, set up in the same order as the screen columns.
 */
package app.onboarding

import androidx.compose.runtime.Composer

class SpacerItem3 : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        val itemComposer = composer as Composer
        val flags = changed as Int
        // With flags = 16, (16 and 0x11) is 16, so D receives false as its second argument. flags
        // = 0 or 17 give true.
        if (itemComposer.D(flags and 1, (flags and 0x11) != 16)) {
            val sizeModifier = f0.n0_2.e(20f)
            val measurePolicy = f0.c_2.d(g1.a_2.a_3.a, false)
            val compositeKeyHash = itemComposer.R()
            val localMap = itemComposer.f()
            val modifier = g1.e_2.b(itemComposer, sizeModifier)
            val constructor = g2.g_2.a_2.b_4
            if (itemComposer.z() == null) {
                b3.u_2.k()
            }
            itemComposer.k()
            if (itemComposer.w()) {
                itemComposer.l(constructor)
            } else {
                itemComposer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(itemComposer, measurePolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(itemComposer, localMap, g2.g_2.a_2.d_4)
            val setCompositeKeyHash = g2.g_2.a_2.f
            // The key hash setter runs only when w() is true or L() differs from compositeKeyHash,
            // so an unchanged hash skips it.
            if (itemComposer.w() || itemComposer.L() != compositeKeyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compositeKeyHash, itemComposer, compositeKeyHash, setCompositeKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(itemComposer, modifier, g2.g_2.a_2.c_4)
            itemComposer.i()
        } else {
            itemComposer.m()
        }
        return Unit
    }
}
