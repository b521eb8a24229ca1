// Stand-in for Compose's Box measure policy and size modifier under the readable names some
// compiled-form files use: aliases of the shrunk stand-ins (f0.*).
package layout

import androidx.compose.ui.Modifier

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: g1.a_2, propagateMinConstraints: Boolean) = f0.c_2.d(alignment, propagateMinConstraints)
}

object SizeModifiers {
    @JvmStatic fun sized(modifier: Modifier, size: Int) = modifier.then(f0.n0_2.c(size.toFloat()))
}
