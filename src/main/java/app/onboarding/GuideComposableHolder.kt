/*
 * Exposes the guide item lambda through a single object property.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object GuideComposableHolder {
    val GuideItemContent: @Composable LazyItemScope.() -> Unit = guideItemContent
}
