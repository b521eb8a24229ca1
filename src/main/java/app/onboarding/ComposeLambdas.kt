/*
 * Holds five KeyedLambda instances, each pairing a fixed integer key with a content block and
 * false; they are built once when the object is first accessed, so every caller shares the same
 * instances.
 */
package app.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import lambdas.KeyedLambda

object ComposeLambdas {
    val titleBarLambda = KeyedLambda(-1811505050, LazyItemScope::SpacerItem, false)
    val footerLambda = KeyedLambda(1552553010, OnboardingSpacer20, false)
    val contentLambda = KeyedLambda(-1024426134, OnboardingSpacer5, false)
    val skinsLambda = KeyedLambda(-2059027922, SpacerItem2(), false)
    val placeholderLambda = KeyedLambda(-434808084, BannerItemContent(), false)
}
