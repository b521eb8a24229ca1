// Stand-in for Compose's AnimatedContentScope under the name the route bodies use.
package scope

typealias ComposableScope = androidx.compose.animation.AnimatedContentScope
