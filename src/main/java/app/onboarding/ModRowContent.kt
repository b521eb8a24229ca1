/*
 * Lazy-list builder that stacks three items in order: TopSpacerItem, an item rendering
 * Onboarding1ScreenModelSpacer for the captured Mod, then BottomSpacerItem.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import org.landato.sword.pzuotxmodel.Mod

class ModRowContent(
    private val model: Mod,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val topSpacer = TopSpacerItem
        lazyListScope.item(content = topSpacer)
        lazyListScope.item { Onboarding1ScreenModelSpacer(model) }
        val bottomSpacer = BottomSpacerItem
        lazyListScope.item(content = bottomSpacer)
    }
}
