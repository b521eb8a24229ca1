/*
 * Emits a single spacer 15f high over the full-width modifier when the composer's D check passes,
 * and calls m() otherwise.
 */
package app.onboarding

import androidx.compose.runtime.Composer

class SpacerItem4() : (h0.e_2, Composer, Int) -> Unit {
    override fun invoke(
        it: h0.e_2,
        composer: Composer,
        changed: Int
    ) {
        if (composer.D(changed and 1, changed and 17 != 16)) {
            f0.c_2.a(f0.n0_2.a(f0.n0_2.a, 15f), composer, 6)
        } else {
            composer.m()
        }
    }
}
