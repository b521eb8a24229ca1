// Stand-in for Compose UI's PointerInputChange (Compose is a stand-in here): one pointer's current and
// previous state in an event.
package pointer

class PointerInputChange(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float,
    @JvmField val previousUptimeMillis: Long,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: PointerKind,
    @JvmField val historical: List<HistoricalChange>,
    @JvmField val scrollDelta: Long,
    @JvmField val originalEventPosition: Long,
    @JvmField val isInitiallyConsumed: Boolean,
    @JvmField val classification: Int
)
