/*
 * Drives a banner container end to end over the shared FormatsKit. The banner loads through the
 * app's manager, a new ad replaces it after a shortened refresh interval, it keeps its ad while
 * paused and it is emptied on destroy. The kit and the refresh interval are process-wide state, so
 * the teardown closes the one and restores the other.
 */
package com.velvovik.internal.content.banner

import adview.AdContainer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.velvovik.internal.content.FormatsKit
import manager.AdManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BannerAdContentTest {

    /**
     * Held in a field so the teardown can close it even when an assertion fails midway.
     */
    private var kit: FormatsKit? = null

    @After
    fun restore() {
        kit?.close()
        AdManager.settings.refreshSeconds = 30
    }

    @Test
    fun bannerLoadsWithTheManagersIdRefreshesAfterItsIntervalPausesAndIsDestroyed() {
        val kit = FormatsKit("banner_id" to "banner0001@0.400").also { this.kit = it }
        // Two seconds instead of the default thirty, so the refresh below happens within the
        // test's wait.
        AdManager.settings.refreshSeconds = 2
        val container = AdContainer(kit.activity)
        kit.activity.setContentView(container, ViewGroup.LayoutParams(320, 50))
        // Robolectric leaves the activity's window GONE; on a device the resumed activity's is VISIBLE.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(container, "mAttachInfo"), "mWindowVisibility", View.VISIBLE)
        container.loadAd()
        assertTrue(kit.runUntil { container.childCount > 0 })
        assertEquals(kit.manager.adUnitId, container.content.content.casId)
        val first = container.getChildAt(0)

        // Two visible seconds later a new ad takes the place of the first.
        assertTrue(kit.runUntil { container.getChildAt(0) !== first })
        val second = container.getChildAt(0)
        assertNotSame(first, second)

        container.pause()
        // Five idle seconds is more than twice the interval, so a banner that was not paused would
        // have refreshed by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertSame(second, container.getChildAt(0))

        container.destroy()
        // Idling lets any removal posted to the main looper run before the children are counted.
        kit.idle()
        assertEquals(0, container.childCount)
    }
}
