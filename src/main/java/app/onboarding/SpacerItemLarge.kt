/*
 * Lazy-list item content that draws an empty 20 by 20 dp box as fixed square spacing.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SpacerItemLarge: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.size(20.dp)) {
    }
}
