// Stand-in for Jetpack Compose's Painter (androidx.compose.ui.graphics.painter): not the real Compose.
// It only names what it draws (a resource as type/name, or a URL or asset path).
package androidx.compose.ui.graphics.painter

open class Painter(val source: String) {
    override fun toString() = source
}
