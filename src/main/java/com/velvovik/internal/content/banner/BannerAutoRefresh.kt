/*
 * Counts seconds of on-screen time for a banner and asks it to load a new ad once a required
 * number is reached. start checks that the banner has a container and is neither destroyed nor
 * paused, then schedules this object on AdExecutor.timer. Each run that finds more than half the
 * view visible adds one to elapsedSeconds. The renderer is held weakly, so a collected renderer, a
 * lost container or a pause clears the running flag. elapsedSeconds survives stop, so a later
 * start resumes the count.
 */
package com.velvovik.internal.content.banner

import android.graphics.Rect
import android.util.Log
import android.view.View
import com.velvovik.internal.AdapterRef
import com.velvovik.internal.threads.TaskScheduler
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.base.AdTimer
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import logging.AdLog
import manager.AdManager

class BannerAutoRefresh(
    renderer: BannerAdContent
) : AdTimer, Runnable {

    private val rendererRef = AdapterRef(WeakReference(renderer))
    private val running = AtomicBoolean(false)
    @Volatile
    var elapsedSeconds = 0
    private var handler: TaskScheduler? = null

    override fun isRunning(): Boolean {
        return running.get()
    }

    override fun setHandler(handler: TaskScheduler?) {
        this.handler = handler
    }

    fun start(renderer: BannerAdContent) {
        if (renderer.container != null && !renderer.destroyed && !renderer.paused) {
            // maxHeight serves as the refresh interval here; a negative value falls back to the
            // global refreshSeconds, and anything below 1 disables refresh.
            var requiredSeconds = renderer.maxHeight
            if (requiredSeconds < 0) requiredSeconds = AdManager.settings.refreshSeconds
            // getAndSet comes last so the flag is claimed only when the other checks pass; a
            // second start while running schedules nothing.
            if (requiredSeconds >= 1 && elapsedSeconds <= requiredSeconds
                && !running.getAndSet(true)
            ) {
                AdLog.log(
                    renderer,
                    "Refresh ad resumed from $elapsedSeconds sec",
                    Log.VERBOSE
                )
                AdExecutor.timer.schedule(1000, this)
            }
        }
    }

    override fun run() {
        if (!running.get()) return
        val renderer = (rendererRef.value as WeakReference<*>?)?.get() as BannerAdContent?
        val rendererView = renderer?.container
        if (renderer == null || rendererView == null || renderer.paused) {
            running.set(false)
            return
        }
        if (rendererView.visibility != View.VISIBLE) return
        // A second is counted only while more than half of the view is visible
        val visibleFrame = Rect()
        if (!rendererView.getLocalVisibleRect(visibleFrame)
            || visibleFrame.width() <= (rendererView.width / 2)
            || visibleFrame.height() <= (rendererView.height / 2)
        ) return

        elapsedSeconds++
        var requiredSeconds = renderer.maxHeight
        if (requiredSeconds < 0) requiredSeconds = AdManager.settings.refreshSeconds

        // With requiredSeconds 30, the 30th counted run clears the flag, resets the counter and
        // calls requestLoad(2, null), so start must be called again before the next cycle is
        // counted.
        if (requiredSeconds in 1..elapsedSeconds) {
            running.set(false)
            AdLog.log(renderer, "Refresh ad after $elapsedSeconds sec", Log.VERBOSE)
            elapsedSeconds = 0
            renderer.requestLoad(2, null)
        }
    }

    override fun stop() {
        if (running.getAndSet(false)) {
            val renderer = (rendererRef.value as WeakReference<*>?)?.get() as BannerAdContent?
            if (renderer != null) {
                AdLog.log(renderer, "Refresh ad paused after $elapsedSeconds sec", Log.VERBOSE)
            }
            handler?.removeCallbacks(this)
            handler = null
        }
    }
}
