// Stand-in for Compose foundation's pinnable lazy-list item (shrunk i0.r0_2), as
// threadlocal/SnapshotSupport's PinnableItem holds it: index c, parent container state g, pin count d,
// parent pin handle e. Pinning adds it to the pinned list and pins the parent; the last release undoes
// both.
package i0

import androidx.compose.runtime.SnapshotMutableState
import e2.x0_2

class r0_2(@JvmField val key: Any?, @JvmField val list: v0_2) : x0_2, x0_2.a_2 {
    @JvmField var c = -1
    @JvmField val g = SnapshotMutableState<x0_2?>(null)
    @JvmField var d = 0
    @JvmField var e: x0_2.a_2? = null

    override fun a(): x0_2.a_2 {
        if (d++ == 0) {
            list.items += this
            e = g.value?.a()
        }
        return this
    }

    override fun release() {
        if (d > 0 && --d == 0) {
            list.items -= this
            e?.release()
            e = null
        }
    }
}
