package lists

import androidx.compose.foundation.lazy.LazyListScope
import app.onboarding.ModListItems
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Collections

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: the addons page's list: one item holding the collection's mods.
 */
class ListContent(private val collection: Collections, private val activity: MainActivity, private val kind: Int) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        scope.item(content = ModListItems(collection, activity))
    }
}
