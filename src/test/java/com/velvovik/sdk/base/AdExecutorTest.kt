/*
 * Checks the executor's scheduling. Main-thread tasks run at once or in posting order, and delayed
 * and cancelled ones follow the looper's virtual clock. A repeating timer runs until it reports
 * not running, and background tasks run off the main thread in submission order.
 */
package com.velvovik.sdk.base

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdExecutorTest {

    private val main = shadowOf(Looper.getMainLooper())

    @Test
    fun mainThreadTasksRunInOrderAndDelayedOnesOnlyWhenDue() {
        val log = ArrayList<String>()
        AdExecutor.schedule(1000) { log.add("late") }
        val cancelled = AdExecutor.schedule(500) { log.add("cancelled") }
        AdExecutor.post { log.add("first") }
        // Already on the main thread, so this runs at once, ahead of the tasks posted before it.
        AdExecutor.runOnMain { log.add("now") }
        AdExecutor.post { log.add("second") }
        // Cancelled before its 500 ms pass, so it never runs.
        cancelled.cancelTimeout()
        assertEquals(listOf("now"), log)

        main.idle()
        assertEquals(listOf("now", "first", "second"), log)
        // One millisecond short of the delay, so the late task has not run yet.
        main.idleFor(Duration.ofMillis(999))
        assertEquals(3, log.size)
        main.idleFor(Duration.ofMillis(1))
        assertEquals(listOf("now", "first", "second", "late"), log)
    }

    @Test
    fun aTimerRepeatsWhileItRuns() {
        var ticks = 0
        val timer = object : AdTimer {
            var running = true
            override fun isRunning() = running
            override fun run() {
                if (++ticks == 3) running = false
            }
        }
        AdExecutor.timer.schedule(1000, timer)
        // Ticks at 1000 and 2000 ms; the third tick, at 3000 ms, turns the timer off.
        main.idleFor(Duration.ofMillis(2500))
        assertEquals(2, ticks)
        // No more ticks after it stops, even five seconds later.
        main.idleFor(Duration.ofMillis(5000))
        assertEquals(3, ticks)
    }

    @Test
    fun backgroundTasksRunOffTheMainThreadInSubmissionOrder() {
        // Synchronized because the worker thread writes the list and the test thread reads it
        // afterwards.
        val log = java.util.Collections.synchronizedList(ArrayList<Int>())
        val done = CountDownLatch(1)
        var onMain = true
        for (i in 1..20) AdExecutor.runAsync { log.add(i) }
        AdExecutor.execute {
            onMain = AdExecutor.isMainThread()
            done.countDown()
        }
        // Waits up to five seconds. The order check below relies on the earlier tasks having
        // finished before this one, which submission order gives.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals((1..20).toList(), log)
        assertEquals(false, onMain)
    }
}
