/*
 * Emits one box node with a 20f modifier built on g1.f_2.a_2.a, with nothing between k() and i().
 * When D returns false, composer.m() runs instead.
 */
package app.onboarding

/**
 * List item: an empty box used as a spacer.
 */
class PlaceholderItem : (h0.e_2, androidx.compose.runtime.a_2, Int) -> Unit {
    override fun invoke(itemScope: h0.e_2, composer: androidx.compose.runtime.a_2, changed: Int) {
        // This is false only when bit 4 of changed is set and bit 0 is clear: changed = 16 gives
        // false, and changed = 17 gives true.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            val sizedModifier = f0.n0_2.a(g1.f_2.a_2.a, 20f)
            val boxPolicy = f0.c_2.d(g1.a_2.a_3.a, false)

            // emit the box layout node
            val compoundKey = composer.R()
            val localMap = composer.f()
            val materializedModifier = g1.e_2.b(composer, sizedModifier)
            val nodeConstructor = g2.g_2.a_2.b_4
            // Throws NullPointerException when z() returns null, before k() opens the box.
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
            com.unity3d.scar.adapter.common.k_2.e(composer, boxPolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, localMap, g2.g_2.a_2.d_4)
            val setCompositeKeyHash = g2.g_2.a_2.f
            // The a_2.e call runs when w() is true or L() no longer equals compoundKey, so an
            // unchanged key skips it.
            if (composer.w() || composer.L() != compoundKey) {
                com.bytedance.sdk.openadsdk.core.a_2.e(compoundKey, composer, compoundKey, setCompositeKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materializedModifier, g2.g_2.a_2.c_4)
            // This closes the box opened by k() above, with no children emitted in between.
            composer.i()
        } else {
            composer.m()
        }
    }
}
