/*
 * Builds a lazy-list item: a full-width row, 109 dp tall, whose horizontally scrolling content
 * comes from modScreenshots for the given mod.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.landato.sword.pzuotxmodel.Mod

fun ModButtonItem(model: Mod): @Composable LazyItemScope.() -> Unit = {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(109.dp)
    ) {
        // The row's items are whatever modScreenshots adds to the LazyRow scope for this model.
        modScreenshots(model)
    }
}
