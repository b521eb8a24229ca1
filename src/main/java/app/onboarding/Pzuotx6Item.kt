/*
 * Menu entry 6: when the composer's D check passes, it draws MainMenuHeader with the activity, the
 * pzuotxapp6 mipmap and the title 6 and text 6 strings; otherwise it calls m().
 */
package app.onboarding

import androidx.compose.runtime.Composer
import org.landato.sword.MainActivity
import org.landato.sword.R

class Pzuotx6Item(val activity: MainActivity) : (h0.e_2, Composer, Int) -> Unit {
    override fun invoke(
        it: h0.e_2,
        composer: Composer,
        changed: Int
    ) {
        if (composer.D(changed and 1, changed and 17 != 16)) {
            MainMenuHeader(
                activity,
                R.mipmap.pzuotxapp6,
                R.string.pzuotx_app_title_6,
                R.string.pzuotx_app_text_6,
                composer,
                3504
            )
        } else {
            composer.m()
        }
    }
}
