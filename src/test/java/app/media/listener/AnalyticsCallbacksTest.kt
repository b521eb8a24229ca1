/*
 * Checks how analytics callbacks reach an AnalyticsListener. AnalyticsErrorCallback builds an
 * Events from the dispatcher's event times filtered by the given flags, and each other callback
 * calls one listener method with the values it was built with. The helpers build an EventTime
 * whose two time fields both carry ms, and an EventFlags with each given key set.
 */
package app.media.listener

import android.util.SparseArray
import android.util.SparseBooleanArray
import events.EventFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playback.PlaybackController
import playback.PlaybackError
import source.LoadData

@RunWith(RobolectricTestRunner::class)
class AnalyticsCallbacksTest {
    private fun time(ms: Long) = AnalyticsListener.EventTime(ms, null, 0, null, ms, null, 0, null, 0, 0)

    private fun flags(vararg set: Int) = EventFlags(SparseBooleanArray().apply { set.forEach { put(it, true) } })

    @Test
    fun eventsReachTheListenerWithTheTimesOfTheFlaggedEventsOnly() {
        val times = SparseArray<AnalyticsListener.EventTime>().apply { put(1, time(10)); put(3, time(30)); put(5, time(50)) }
        val player = object : PlaybackController {}
        var got: Pair<PlaybackController, AnalyticsListener.Events>? = null
        val listener = object : AnalyticsListener {
            override fun onEvents(player: PlaybackController, events: AnalyticsListener.Events) { got = player to events }
        }
        // Times exist for 1, 3 and 5, but only 1 and 5 are flagged, so Events keeps two entries
        // and reports 3 as absent.
        AnalyticsErrorCallback(EventDispatcher(times), player).invoke(listener, flags(1, 5))

        val (gotPlayer, events) = got!!
        assertSame(player, gotPlayer)
        assertEquals(2, events.eventTimes.size())
        assertEquals(time(10), events.eventTimes.get(1))
        assertEquals(time(50), events.eventTimes.get(5))
        assertTrue(events.containsEvent(5))
        assertFalse(events.containsEvent(3))
    }

    @Test(expected = NullPointerException::class)
    fun eventsFailWhenAFlaggedEventHasNoTime() {
        // Flag 2 has no time in the empty array, so building Events throws.
        AnalyticsListener.Events(flags(2), SparseArray())
    }

    @Test
    fun callbacksDeliverTheirEventToTheListener() {
        val calls = mutableListOf<List<Any?>>()
        val listener = object : AnalyticsListener {
            override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, data: LoadData) { calls += listOf("load", eventTime, data) }
            override fun onBandwidthSample(elapsedMs: Int, bytes: Long, eventTime: AnalyticsListener.EventTime) { calls += listOf("bandwidth", elapsedMs, bytes, eventTime) }
            override fun onPositionDiscontinuity(reason: Int) { calls += listOf("discontinuity", reason) }
            override fun onPlayerError(error: PlaybackError) { calls += listOf("error", error) }
        }
        val t = time(7)
        val data = LoadData()
        val error = PlaybackError()
        EventCallback(t, data).invoke(listener)
        // The arguments 2 and 900 reach onBandwidthSample as elapsed ms and bytes, with the time
        // passed last; 1000 is not passed on.
        DiscontinuityCallback(t, 2, 900L, 1000L).invoke(listener)
        // Only the reason, 4, reaches the listener.
        PositionDiscontinuityCallback(t, 4, null, null).invoke(listener)
        // SwitchingCallback delivers its error through onPlayerError.
        SwitchingCallback(t, error).invoke(listener)

        assertEquals(
            listOf(listOf("load", t, data), listOf("bandwidth", 2, 900L, t), listOf("discontinuity", 4), listOf("error", error)),
            calls,
        )
    }
}
