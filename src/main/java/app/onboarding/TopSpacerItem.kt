/*
 * Lazy-list item content that draws an empty box 20 dp tall with no width set, so it adds only
 * vertical space.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val TopSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.height(20.dp)) {
    }
}
