/*
 * Item lambda that builds a header by passing the activity, the pzuotxapp5 mipmap and the
 * pzuotx_app_title_5 and pzuotx_app_text_5 strings to MainMenuHeader. It returns Unit from both
 * branches.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import org.landato.sword.MainActivity
import org.landato.sword.R

class AppTitleItem3(val activity: MainActivity) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        val itemComposer = composer as Composer
        val flags = changed as Int
        // With flags = 16, (16 and 0x11) is 16, so D gets 0 and false. With flags = 0 or 17 the
        // second argument is true.
        if (itemComposer.D(flags and 1, (flags and 0x11) != 16)) {
            MainMenuHeader(
                activity,
                R.mipmap.pzuotxapp5,
                R.string.pzuotx_app_title_5,
                R.string.pzuotx_app_text_5,
                itemComposer,
                3504
            )
        } else {
            itemComposer.m()
        }
        return Unit
    }
}
