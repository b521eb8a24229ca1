// Stand-in for Jetpack Compose's ContentScale (androidx.compose.ui.layout): not the real Compose.
package androidx.compose.ui.layout

/**
 * This stub only names the mode, while Compose's ContentScale computes scale factors.
 */
class ContentScale private constructor(val name: String) {
    override fun toString() = name

    companion object {
        val Crop = ContentScale("Crop")
        val Fit = ContentScale("Fit")
        val FillBounds = ContentScale("FillBounds")
        val FillWidth = ContentScale("FillWidth")
        val FillHeight = ContentScale("FillHeight")
        val Inside = ContentScale("Inside")
        val None = ContentScale("None")
    }
}
