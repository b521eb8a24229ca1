/*
 * Checks that upload tasks all run on one thread named ALOG_UP_0 and that NamedThreadFactory
 * numbers the threads it makes.
 */
package app.concurrent

import org.junit.Assert.assertEquals
import org.junit.Test

class AlogExecutorsTest {
    @Test
    fun uploadsRunInOrderOnOneNamedThread() {
        val executor = AlogExecutors.getUploadExecutor()
        val names = (0 until 3).map { executor.submit<String> { Thread.currentThread().name } }.map { it.get() }
        assertEquals(listOf("ALOG_UP_0", "ALOG_UP_0", "ALOG_UP_0"), names)
        val factory = NamedThreadFactory()
        // The second thread from a fresh factory takes suffix 1.
        assertEquals("ALOG_SA_1", factory.newThread {}.let { factory.newThread {} }.name)
    }
}
