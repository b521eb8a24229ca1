/*
 * Checks DeferredAction of kind 0: each call removes its listener from the event inside
 * AdEventHolder, and onListenersEmpty fires only when that removal empties the list.
 */
package app.tasks

import app.dispatch.AdEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class DeferredActionTest {
    @Test
    fun kindZeroReportsOnceWhenItRemovesTheLastListener() {
        var emptied = 0
        val event = object : AdEvent(null) { override fun onListenersEmpty() { emptied++ } }
        val first = object : AdEventSource.Listener {}
        val last = object : AdEventSource.Listener {}
        event.listeners.addAll(listOf(first, last))
        val holder = AdEventHolder(event)

        // Removing first leaves last in place, so nothing is reported yet. The call itself returns
        // Unit.
        assertEquals(Unit, DeferredAction(0, holder, first).invoke())
        assertEquals(0, emptied)
        DeferredAction(0, holder, last).invoke()
        assertEquals(1, emptied)
        DeferredAction(0, holder, last).invoke() // already removed: not reported again
        assertEquals(1, emptied)
    }
}
