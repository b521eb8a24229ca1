/*
 * Checks how the pointer tracker pairs each event of pointer 7 with the state it kept from that
 * pointer's previous event while pressed.
 */
package pointer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PointerChangeTrackerTest {
    private fun event(time: Long, pressed: Boolean) =
        PointerInputEvent(time, listOf(PointerInputEventData(7, time, positionOnScreen = 50 + time, position = time, pressed = pressed)))

    @Test
    fun pressedPointerIsComparedWithItsLastStateUntilReleased() {
        val tracker = PointerChangeTracker()
        val toLocal = h2.m_2 { it + 1000 }
        // A first press has no earlier state, so its previous values are its own time and
        // position, and not pressed.
        val first = tracker.update(event(10, true), toLocal).changes.get(7)!!
        assertEquals(10, first.previousUptimeMillis)
        assertEquals(10, first.previousPosition)
        assertFalse(first.previousPressed)
        val second = tracker.update(event(20, true), toLocal).changes.get(7)!!
        assertEquals(10, second.previousUptimeMillis)
        // 1060 matches the first event's screen position, 50 + 10, plus the 1000 the lambda adds.
        assertEquals(1060, second.previousPosition)
        assertTrue(second.previousPressed && second.pressed)
        assertFalse(tracker.update(event(30, false), toLocal).changes.get(7)!!.pressed)
        // After the release, the press at time 40 again has no earlier state.
        val again = tracker.update(event(40, true), toLocal).changes.get(7)!!
        assertFalse(again.previousPressed)
        assertEquals(40, again.previousUptimeMillis)
    }
}
