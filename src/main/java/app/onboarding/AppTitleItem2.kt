/*
 * Shows one lazy-list item: the main-menu header, built from a fixed mipmap image, a title string
 * and a body string, with the activity passed along.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.landato.sword.MainActivity
import org.landato.sword.R

class AppTitleItem2(private val activity: MainActivity) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        MainMenuHeader(activity, R.mipmap.pzuotxapp2, R.string.pzuotx_app_title_2, R.string.pzuotx_app_text_2)
    }
}
