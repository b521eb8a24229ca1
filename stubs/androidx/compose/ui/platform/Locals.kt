// Stand-in for Jetpack Compose's platform composition locals (androidx.compose.ui.platform): not the
// real Compose. setContent provides them from the activity.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
val LocalDensity = staticCompositionLocalOf { Density(1f, 1f) }
val LocalLifecycleOwner get() = androidx.lifecycle.compose.LocalLifecycleOwner
