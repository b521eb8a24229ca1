/*
 * Builds a lazy-list item that shows MainMenuHeader for the activity, using this item's image,
 * title and text resources.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.sword.MainActivity
import org.landato.sword.R

fun AppTitleItem(activity: MainActivity): @Composable LazyItemScope.() -> Unit = {
    MainMenuHeader(
        activity,
        R.mipmap.pzuotxapp1,
        R.string.pzuotx_app_title_1,
        R.string.pzuotx_app_text_1
    )
}
