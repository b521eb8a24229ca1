// Stand-in for Jetpack Compose's AnimatedContentScope (androidx.compose.animation): the scope a
// navigation destination's content gets; nothing is animated.
package androidx.compose.animation

interface AnimatedContentScope {
    companion object : AnimatedContentScope
}
