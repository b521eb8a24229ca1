/*
 * Turns each PointerInputEvent into PointerInputChange entries keyed by pointer id, pairing every
 * current sample with the one stored for that id. update reads and rewrites trackedPointers in one
 * pass, so calls must follow event order.
 */
package pointer

import androidx.collection.LongSparseArray as p_2

/**
 * Tracks pointer state across input events.
 */
class PointerChangeTracker {

    /**
     * Last stored sample per pointer id; entries are only ever put for pressed pointers.
     */
    @JvmField
    val trackedPointers = p_2<TrackedPointer>()

    fun update(event: PointerInputEvent, density: h2.m_2): PointerResult {
        val pointers = event.pointers
        val changes = p_2<PointerInputChange>(pointers.size)

        pointers.forEach { pointer ->
            val id = pointer.id
            val tracked = trackedPointers.get(id)
            val previousUptimeMillis: Long
            val previousPosition: Long
            val previousPressed: Boolean
            // A pointer with no stored sample reports its own time and position as previous and
            // previousPressed false; e.g. first seen at uptime 100 gives previous uptime 100.
            if (tracked == null) {
                previousUptimeMillis = pointer.uptimeMillis
                previousPosition = pointer.position
                previousPressed = false
            } else {
                previousUptimeMillis = tracked.uptimeMillis
                previousPressed = tracked.pressed
                // The stored position is the screen position, so it goes through density.V before
                // serving as the previous position.
                previousPosition = density.V(tracked.position)
            }
            changes.put(
                pointer.id, PointerInputChange(
                    pointer.id,
                    pointer.uptimeMillis,
                    pointer.position,
                    pointer.pressed,
                    pointer.pressure,
                    previousUptimeMillis,
                    previousPosition,
                    previousPressed,
                    pointer.type,
                    pointer.historical,
                    pointer.scrollDelta,
                    pointer.originalEventPosition,
                    pointer.isInitiallyConsumed,
                    pointer.classification
                )
            )

            // Keeping pointers only while pressed means a later press of the same id is handled as
            // a first sighting.
            val pressed = pointer.pressed
            if (pressed) {
                trackedPointers.put(
                    id, TrackedPointer(pointer.uptimeMillis, pointer.positionOnScreen, pressed)
                )
            } else {
                trackedPointers.remove(id)
            }
        }

        return PointerResult(changes, event)
    }

    class TrackedPointer(
        @JvmField val uptimeMillis: Long,
        @JvmField val position: Long,
        @JvmField val pressed: Boolean
    )
}
