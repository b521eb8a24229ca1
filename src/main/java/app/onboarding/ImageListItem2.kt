/*
 * Emits, for each entry of mod.imgs, a UriImage followed by an empty gap box, so n entries give n
 * images and n boxes, with the last image also followed by a gap. An empty list emits nothing, and
 * when the gate on composer.D fails, composer.m() runs instead.
 */
package app.onboarding

import app.image.UriImage
import org.landato.sword.pzuotxmodel.Mod

class ImageListItem2(@JvmField val mod: Mod) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as androidx.compose.runtime.a_2
        val i = p3 as Int
        if (composer.D(i and 1, i and 17 != 16)) {
            mod.imgs.forEach {
                UriImage(
                    it,
                    null,
                    n1.r0_2.b(
                        f0.n0_2.d(194f, 109f),
                        l0.d_2.a(10f),
                        518143
                    ),
                    0.0f,
                    composer,
                    1572912,
                    4024
                )
                // Emits an empty box node as a gap between the images.
                val boxModifier = f0.n0_2.e(15f)
                val measurePolicy = f0.c_2.d(g1.a_2.a_3.a, false)
                val keyHash = composer.R()
                val locals = composer.f()
                val materialized = g1.e_2.b(composer, boxModifier)
                val constructor = g2.g_2.a_2.b_4
                // When z() returns null, b3.u_2.k() runs and a NullPointerException is thrown, so
                // no box is started for this entry.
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
                // The key hash is written only on the w() path or when the value read by L()
                // differs from keyHash, so an unchanged hash is not set again.
                if (composer.w() || composer.L() != keyHash) {
                    com.bytedance.sdk.openadsdk.core.a_2.e(keyHash, composer, keyHash, setKeyHash)
                }
                com.unity3d.scar.adapter.common.k_2.e(composer, materialized, g2.g_2.a_2.c_4)
                // This pairs with the k() call above, so every pass of the loop opens and ends
                // exactly one box.
                composer.i()
            }
        } else {
            composer.m()
        }
        return Unit
    }

}
