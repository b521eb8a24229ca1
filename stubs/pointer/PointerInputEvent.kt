// Stand-in for Compose UI's pointer input event and its per-pointer data (Compose is a stand-in here),
// as pointer/PointerChangeTracker reads them. Positions are packed offsets (Long).
package pointer

class PointerInputEvent(@JvmField val uptime: Long, @JvmField val pointers: List<PointerInputEventData>)

class PointerInputEventData(
    @JvmField val id: Long,
    @JvmField val uptimeMillis: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val pressure: Float = 1f,
    @JvmField val type: PointerKind = PointerKind.DEFAULT,
    @JvmField val historical: List<HistoricalChange> = emptyList(),
    @JvmField val scrollDelta: Long = 0L,
    @JvmField val originalEventPosition: Long = 0L,
    @JvmField val isInitiallyConsumed: Boolean = false,
    @JvmField val classification: Int = 0
)
