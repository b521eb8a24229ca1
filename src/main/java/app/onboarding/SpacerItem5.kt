/*
 * Three-argument callable that emits one empty box node with a modifier built from 20f when the
 * gate on composer.D passes, and calls composer.m() otherwise. It returns Unit either way.
 */
package app.onboarding

class SpacerItem5 : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as androidx.compose.runtime.a_2
        val i = p3 as Int
        // The second argument is (i and 17) != 16, so i = 16 gives false and i = 1 gives true.
        if (composer.D(i and 1, i and 17 != 16)) {
            // Emits an empty box node used as vertical space.
            val boxModifier = f0.n0_2.a(g1.f_2.a_2.a, 20f)
            val measurePolicy = f0.c_2.d(g1.a_2.a_3.a, false)
            val keyHash = composer.R()
            val locals = composer.f()
            val materialized = g1.e_2.b(composer, boxModifier)
            val constructor = g2.g_2.a_2.b_4
            // A null from z() triggers b3.u_2.k() and a thrown NullPointerException before k() is
            // reached.
            if (composer.z() == null) {
                b3.u_2.k()
                throw NullPointerException()
            }
            composer.k()
            if (composer.w()) {
                composer.l(constructor)
            } else {
                composer.g()
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, measurePolicy, g2.g_2.a_2.e_4)
            com.unity3d.scar.adapter.common.k_2.e(composer, locals, g2.g_2.a_2.d_4)
            val setKeyHash = g2.g_2.a_2.f
            if (composer.w() || composer.L() != keyHash) {
                com.bytedance.sdk.openadsdk.core.a_2.e(keyHash, composer, keyHash, setKeyHash)
            }
            com.unity3d.scar.adapter.common.k_2.e(composer, materialized, g2.g_2.a_2.c_4)
            composer.i()
        } else {
            composer.m()
        }
        return Unit
    }

}
