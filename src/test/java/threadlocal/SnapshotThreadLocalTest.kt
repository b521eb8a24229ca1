/*
 * Checks that a SnapshotThreadLocal keeps one value per thread: new threads don't see the main
 * thread's value, and their sets don't reach it.
 */
package threadlocal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnapshotThreadLocalTest {
    @Test
    fun eachThreadSeesItsOwnValue() {
        val local = SnapshotThreadLocal<String>()
        local.set("main")
        val seen = arrayOfNulls<String>(6)
        val threads = (0 until 3).map { i ->
            Thread {
                seen[i * 2] = local.get()
                local.set("t$i")
                // The pause lets the threads' sets overlap before each one reads its value back.
                Thread.sleep(20)
                seen[i * 2 + 1] = local.get()
            }
        }
        threads.forEach { it.start() }
        threads.forEach { it.join() }
        assertEquals("main", local.get())
        for (i in 0 until 3) {
            assertNull(seen[i * 2])
            assertEquals("t$i", seen[i * 2 + 1])
        }
    }
}
