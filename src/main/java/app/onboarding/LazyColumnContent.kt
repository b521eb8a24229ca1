/*
 * Lazy-list builder that emits one item whose content is MainMenuItemsContent, passing the
 * activity and the shared Boolean state through to it.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.landato.sword.MainActivity

class LazyColumnContent(
    private val activity: MainActivity,
    private val configHolder: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = MainMenuItemsContent(activity, configHolder))
    }
}
