/*
 * Composable content block that renders the third app card by handing the activity and the third
 * card's mipmap, title and text resources to MainMenuHeader.
 */
package app.onboarding

import org.landato.sword.MainActivity

class AppCardItem3(private val activity: MainActivity) : (Any, Any, Any) -> Any {
    override fun invoke(
        p1: Any,
        p2: Any,
        p3: Any,
    ): Any {
        val composer = p2 as androidx.compose.runtime.a_2
        val changed = p3 as Int
        // D receives the low bit of changed and a 17-mask test: changed 16 gives 16 != 16, false,
        // while 17 gives true. When D returns false, only m runs.
        if (composer.D(changed and 1, changed and 17 != 16)) {
            val backgroundRes =
                org.landato.sword.R.mipmap.pzuotxapp3
            val title =
                org.landato.sword.R.string.pzuotx_app_title_3
            val descriptionRes =
                org.landato.sword.R.string.pzuotx_app_text_3


            MainMenuHeader(
                activity,
                backgroundRes,
                title,
                descriptionRes,
                composer,
                3504
            )

        } else {
            composer.m()
        }
        return Unit
    }
}
