// Stand-in for the restart lambda of threadlocal/SnapshotSupport's PinnableItem (shrunk i0.u0_2):
// runs PinnableItem again with the same arguments.
package i0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import threadlocal.ComposableContent
import threadlocal.PinnableItem

class u0_2(
    private val key: Any?,
    private val index: Int,
    private val list: v0_2,
    private val content: ComposableContent,
    private val changed: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        PinnableItem(key, index, list, content, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
