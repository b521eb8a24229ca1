/*
 * Menu entry 7, built the same way as entry 6 but passing the pzuotxapp7 mipmap and the title 7
 * and text 7 strings to MainMenuHeader, with m() called when the D check fails.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import org.landato.sword.MainActivity
import org.landato.sword.R

class Pzuotx7Item(val activity: MainActivity) : (h0.e_2, Composer, Int) -> Unit {
    override fun invoke(
        it: h0.e_2,
        composer: Composer,
        changed: Int
    ) {
        if (composer.D(changed and 1, changed and 17 != 16)) {
            MainMenuHeader(
                activity,
                R.mipmap.pzuotxapp7,
                R.string.pzuotx_app_title_7,
                R.string.pzuotx_app_text_7,
                composer,
                3504
            )
        } else {
            composer.m()
        }
    }
}
