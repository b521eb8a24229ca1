// Stand-in for Compose foundation's pinnable item effect (shrunk i0.t0_2): when the item leaves the
// composition, its pin on the parent container is released.
package i0

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class t0_2(private val item: r0_2) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        item.e?.release()
        item.e = null
    }
}
