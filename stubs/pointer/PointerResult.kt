// Stand-in for Compose UI's internal pointer event (Compose is a stand-in here): the changes by
// pointer id and the event they came from.
package pointer

class PointerResult(
    @JvmField val changes: androidx.collection.LongSparseArray<PointerInputChange>,
    @JvmField val event: PointerInputEvent
)
