/*
 * Checks the messages of the index-check helpers' IndexOutOfBoundsException, which name the first
 * bound that is broken.
 */
package threadlocal

import org.junit.Assert.assertEquals
import org.junit.Test

class SnapshotSupportTest {
    /**
     * Null when the block passes, else the message; other exception types propagate.
     */
    private fun message(block: () -> Unit): String? = try {
        block()
        null
    } catch (e: IndexOutOfBoundsException) {
        e.message
    }

    @Test
    fun indexChecksNameTheFirstBadBound() {
        assertEquals(null, message { checkPositionIndexes(1, 5, 5) })
        assertEquals("start index (-1) must not be negative", message { checkPositionIndexes(-1, 2, 5) })
        assertEquals("end index (6) must not be greater than size (5)", message { checkPositionIndexes(1, 6, 5) })
        // Start 3 and end 2 both lie within 0..5, so only the order check fails.
        assertEquals("end index (2) must not be less than start index (3)", message { checkPositionIndexes(3, 2, 5) })
        assertEquals("index (5) must be less than size (5)", message { checkElementIndex(5, 5) })
        assertEquals("index (-2) must not be negative", message { checkPositionIndex(-2, 5) })
    }
}
