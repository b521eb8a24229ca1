/*
 * Checks that a DispatchRunnable of kind 0 calls each listener's onEvent in list order.
 */
package app.dispatch

import listeners.EventListener
import org.junit.Assert.assertEquals
import org.junit.Test

class DispatchRunnableTest {
    @Test
    fun kindZeroHandsTheEventPayloadToEachListenerInOrder() {
        val got = mutableListOf<Pair<String, Any?>>()
        val listeners = listOf<EventListener>(
            object : EventListener { override fun onEvent(payload: Any?) { got += "a" to payload } },
            object : EventListener { override fun onEvent(payload: Any?) { got += "b" to payload } },
        )
        val payload = Any()
        // Each listener gets the payload held inside the AdEvent, the same instance, not the event
        // itself.
        DispatchRunnable(0, listeners, AdEvent(payload)).run()
        assertEquals(listOf("a" to payload, "b" to payload), got)
    }
}
