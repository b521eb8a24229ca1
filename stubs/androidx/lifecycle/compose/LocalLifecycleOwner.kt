// Stand-in for androidx.lifecycle:lifecycle-runtime-compose's LocalLifecycleOwner (served only as AAR):
// the lifecycle owner that setContent provides.
package androidx.lifecycle.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

val LocalLifecycleOwner = staticCompositionLocalOf<LifecycleOwner> { error("CompositionLocal LocalLifecycleOwner not present") }
