// Stand-in for Navigation Compose's LocalOwnersProvider (shrunk a2.c0_2) that only app/ui/compose's
// section lambdas call: the stand-in NavHost provides no per-entry owners, so these draw the content
// as it is.
package a2

import androidx.compose.runtime.Composer

object c0_2 {
    @JvmStatic fun a(entry: e7.g_2, holder: d1.e_2, content: a1.i_2, composer: Composer, changed: Int) {
        b(holder, content, composer, changed)
    }

    @JvmStatic fun b(holder: d1.e_2, content: a1.i_2, composer: Composer, changed: Int) {
        content.invoke(composer, 0)
    }
}
