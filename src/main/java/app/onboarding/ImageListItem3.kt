/*
 * For each entry of mod.imgs, in order, emits a UriImage with a modifier built from 194f by 109f
 * and 10, then a box node with a 15f modifier. An empty imgs list emits nothing, and when D
 * returns false the loop is skipped and composer.m() runs.
 */
package app.onboarding

import org.landato.sword.pzuotxmodel.Mod
import app.image.UriImage as RemoteImage

/**
 * List item: every image of the mod, each followed by an empty spacer box.
 */
class ImageListItem3(
    val mod: Mod,
) : (h0.e_2, androidx.compose.runtime.a_2, Int) -> Unit {
    override fun invoke(itemScope: h0.e_2, composer: androidx.compose.runtime.a_2, changed: Int) {
        // As in the other list items, this is false only for changed values whose bit 4 is set and
        // bit 0 is clear, such as 16.
        if (composer.D(changed and 1, (changed and 0x11) != 16)) {
            for (img in mod.imgs) {
                RemoteImage(
                    img, null,
                    n1.r0_2.b(
                        f0.n0_2.d(194f, 109f),
                        l0.d_2.a(10),
                        518143
                    ),
                    0f,
                    composer,
                    1572912,
                    4024
                )

                // A fresh modifier and policy are built on every iteration, so each image gets its
                // own box node.
                val spacerModifier = f0.n0_2.e(15f)
                val boxPolicy = f0.c_2.d(g1.a_2.a_3.a, false)

                // emit the spacer box node
                val compoundKey = composer.R()
                val localMap = composer.f()
                val materializedModifier = g1.e_2.b(composer, spacerModifier)
                val nodeConstructor = g2.g_2.a_2.b_4
                // Throws NullPointerException when z() is null, before k() begins this image's
                // box.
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
                // The a_2.e call runs when w() is true or L() differs from compoundKey, so an
                // unchanged key skips it.
                if (composer.w() || composer.L() != compoundKey) {
                    com.bytedance.sdk.openadsdk.core.a_2.e(compoundKey, composer, compoundKey, setCompositeKeyHash)
                }
                com.unity3d.scar.adapter.common.k_2.e(composer, materializedModifier, g2.g_2.a_2.c_4)
                // i() closes the box opened by k() in this same iteration, so each k() is balanced
                // before the next image is emitted.
                composer.i()
            }
        } else {
            composer.m()
        }
    }
}
