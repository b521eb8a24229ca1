// Stand-in for Compose's Modifier, Alignment and materializeModifier under the readable names some
// compiled-form files use: aliases of g1.*.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierResolver {
    @JvmStatic fun resolve(composer: Composer, modifier: Modifier) = g1.e_2.b(composer, modifier)
}

object UiAlignment {
    object Presets {
        @JvmField val origin = g1.a_2.a_3.a
    }
}

object UiModifier {
    object Empty {
        @JvmField val instance: Modifier = Modifier
    }
}
