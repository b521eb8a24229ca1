/*
 * Fills a lazy list with five items in fixed order: AdContent.leading, a ModButtonItem for the
 * mod, AdContent.middle, a ModFinishItem for the activity and mod, then AdContent.trailing.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod

class ModDetailLazyList(private val activity: MainActivity, private val mod: Mod) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AdContent.leading)

        scope.item(content = ModButtonItem(mod))
        scope.item(content = AdContent.middle)

        scope.item(content = ModFinishItem(activity, mod))
        scope.item(content = AdContent.trailing)
    }
}
