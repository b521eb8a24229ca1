/*
 * Provides a lazy-list item holding an empty 20 dp square box, which only takes up space.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.size(20.dp)) { }
}
