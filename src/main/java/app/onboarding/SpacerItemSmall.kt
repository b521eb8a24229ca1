/*
 * Lazy-list item content that draws an empty 5 by 5 dp box for small fixed spacing.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SpacerItemSmall: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.size(5.dp)) {
    }
}
