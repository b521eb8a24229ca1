// Stand-in for Compose's Spacer in compiled form under the shrunk name the subscription screen uses
// (app.functions.y_2.b): the readable stand-in's Spacer.
package app.functions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object y_2 {
    @JvmStatic fun b(composer: Composer, modifier: Modifier) = Spacer(modifier)
}
