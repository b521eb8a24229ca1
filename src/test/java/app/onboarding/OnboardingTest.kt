/*
 * Walks a fresh MainActivity through the five onboarding pages with Next. It checks each page's
 * title and numbered asset image, that the subscription route follows, and that AppMetrica
 * recorded one event per screen in order. The event list is cleared first because it is shared
 * between tests.
 */
package app.onboarding

import android.os.Looper
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun nextWalksPagesOneToFiveThenSubscription() {
        AppMetrica.events.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val titles = listOf("Welcome", "Easy install", "Skins and wallpapers", "Guides", "Premium")
        for ((i, title) in titles.withIndex()) {
            val root = activity.composition!!.root
            assertTrue(root.texts().contains(title))
            // Pages count from 1, so index i shows image i + 1: for example, Premium at index 4
            // shows 5.png.
            assertTrue(root.images().contains("file:///android_asset/onboarding/${i + 1}.png"))
            root.click("Next")
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("pzuotxSubsPpzuotx", activity.navController.currentBackStackEntry!!.route)
        assertEquals(
            listOf("StartPage", "Onboarding1Page", "Onboarding2Page", "Onboarding3Page", "Onboarding4Page", "Onboarding5Page", "SubsPage"),
            AppMetrica.events
        )
    }
}
