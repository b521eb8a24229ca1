package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import org.landato.sword.MainActivity

/** The More page's list: the seven app cards in order. */
class OnboardingListContent(private val activity: MainActivity) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = AppTitleItem(activity))
        scope.item(content = AppTitleItem2(activity))
        scope.a(AppCardItem3(activity))
        scope.a(AppCardItem4(activity))
        scope.a(AppTitleItem3(activity))
        scope.a(Pzuotx6Item(activity))
        scope.a(Pzuotx7Item(activity))
    }
}
