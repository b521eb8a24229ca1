/*
 * A fixed 5 dp square lazy-list item with no content, used for small gaps between list items.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val OnboardingSpacer5: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.size(5.dp)) {}
}
