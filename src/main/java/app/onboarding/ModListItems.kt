/*
 * Shows a lazy-list item that lists every mod in the given collections as a padded column of
 * modItem entries. Each entry sits in a Box with 15 dp of padding.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Collections as ModCollections

internal class ModListItems(
    private val collections: ModCollections,
    private val activity: MainActivity
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        Column(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
            // All mods are composed inside this single lazy item, so the mod list is not split
            // lazily per mod.
            collections.mods.forEachIndexed { index, mod ->
                Box(modifier = Modifier.padding(15.dp)) {
                    modItem(
                        mod = mod,
                        onClick = SaveModIndexAction(activity, index)
                    )
                }
            }
        }
    }
}
