/*
 * Builds the More page's lazy list. Each invoke adds seven items to the given scope, and every
 * item gets the same activity.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import org.landato.sword.MainActivity

/** The More page's list: the seven app cards in order. */
class OnboardingListContent(private val activity: MainActivity) : Function1<LazyListScope, Unit> {
    /**
     * Each scope.item call appends one entry, so the order of these calls is the top-to-bottom
     * order on screen.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AppTitleItem(activity))
        scope.item(content = AppTitleItem2(activity))
        scope.item(content = AppCardItem3(activity))
        scope.item(content = AppCardItem4(activity))
        scope.item(content = AppTitleItem3(activity))
        scope.item(content = Pzuotx6Item(activity))
        scope.item(content = Pzuotx7Item(activity))
    }
}
