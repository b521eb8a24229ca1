package app.onboarding

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import org.landato.sword.MainActivity

/** The collections page's list: one item with a button per collection. */
class MainMenuItems(private val activity: MainActivity, private val showDialog: MutableState<Boolean>) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        @Suppress("UNCHECKED_CAST")
        scope.item(content = CollectionListItem(activity, showDialog as MutableState<Any?>))
    }
}
