/*
 * Checks that the banner's refresh timer counts only the seconds in which the container is
 * visible. Once that count reaches the refresh setting, it asks for a new ad, then resets and
 * stops. The global refresh setting is restored after each test.
 */
package com.velvovik.internal.content.banner

import adview.AdContainer
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.services.ServiceLocator
import manager.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerAutoRefreshTest {

    private val main = shadowOf(Looper.getMainLooper())

    @After
    fun restore() {
        AdManager.settings.refreshSeconds = 30
    }

    @Test
    fun refreshComesAfterTheSecondsTheBannerWasVisible() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.initContext(activity)
        val container = AdContainer(activity)
        activity.setContentView(container, ViewGroup.LayoutParams(320, 50))
        // Lets the pending layout work finish, so the container is laid out before the banner and
        // timer are built.
        main.idle()
        val banner = BannerAdContent(activity, container)
        // Set before the timer is built and started: three visible seconds are needed.
        AdManager.settings.refreshSeconds = 3
        val refresh = BannerAutoRefresh(banner)

        refresh.start(banner)
        main.idleFor(Duration.ofSeconds(1))
        assertEquals(1, refresh.elapsedSeconds)
        // Hidden seconds do not count.
        container.visibility = View.GONE
        main.idleFor(Duration.ofSeconds(2))
        assertEquals(1, refresh.elapsedSeconds)
        assertTrue(refresh.isRunning())

        container.visibility = View.VISIBLE
        // Seconds two and three are visible here, which reaches the setting of 3.
        main.idleFor(Duration.ofSeconds(2))
        // The third visible second asks for a new ad and restarts the count.
        assertEquals(0, refresh.elapsedSeconds)
        // After asking for the new ad, the timer reports itself stopped.
        assertFalse(refresh.isRunning())
    }
}
