/*
 * Wraps a Mod as a three-argument callable that, when composer.D passes, gives h0.d_2.b a content
 * object built from mod, and otherwise calls composer.m().
 */
package app.onboarding

import org.landato.sword.pzuotxmodel.Mod

class ActionItem(@JvmField val mod: Mod) : jl.q_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as androidx.compose.runtime.a_2
        val i = p3 as Int
        // The second argument is (i and 17) != 16, because infix and binds tighter than !=: for i
        // = 16 it is false, and for i = 0 or i = 17 it is true.
        if (composer.D(i and 1, i and 17 != 16)) {
            val listModifier = f0.n0_2.a(f0.n0_2.a, 109f)
            val modChanged = composer.N(mod)
            var content = composer.L()
            if (modChanged || content == androidx.compose.runtime.a_2.a_3.a) {
                content = com.inmobi.media.kt(mod, 2)
                composer.E(content)
            }
            h0.d_2.b(
                listModifier,
                null, null, null, null, null,
                false,
                null,
                content as jl.l_2,
                composer,
                6
            )
        } else {
            composer.m()
        }
        return vk.e0_2.a
    }
}
