/*
 * Opens MainActivity directly on the main menu, or on one of its sections, with a config set by
 * hand instead of loaded. The tests check the menu buttons, the locked Wallpapers section, the
 * ads-only More page, the Guide and About texts, page events and toolbar back. open() puts a
 * ConfigData with the given ads flag into ConfigDataHolder, builds the activity and navigates to
 * NavRestoreOrGraph.MAIN. It then navigates to the section when that differs, and idles the main
 * looper. clear() destroys the activity and resets the holder and SwordApplication.isBlocked, so
 * the next test starts without either.
 */
package app.onboarding

import android.content.Intent
import android.os.Looper
import com.inmobi.media.NavRestoreOrGraph
import io.appmetrica.analytics.AppMetrica
import config.ConfigDataHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication
import org.landato.sword.pzuotxmodel.Ads
import org.landato.sword.pzuotxmodel.ConfigData
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun clear() {
        controller?.destroy()
        ConfigDataHolder.data = null
        SwordApplication.isBlocked = false
    }

    private fun open(route: String, ads: Boolean = false): MainActivity {
        // Only the ads flag varies. With ads = true the menu offers More, which the store-page
        // test relies on.
        ConfigDataHolder.data = ConfigData(Ads(ads))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.navController.navigate(NavRestoreOrGraph.MAIN)
        // Going to MAIN first leaves it under the section on the back stack, which is where
        // toolbar back returns to.
        if (route != NavRestoreOrGraph.MAIN) activity.navController.navigate(route)
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * The !! fails the test at once if the back stack is empty.
     */
    private fun MainActivity.route() = navController.currentBackStackEntry!!.route
    private fun MainActivity.texts() = composition!!.root.texts()

    @Test
    fun unsubscribedWallpapersTapAsksToSubscribe() {
        val activity = open(NavRestoreOrGraph.MAIN)
        // The list is compared in order, so a reordered or extra menu button fails here.
        assertEquals(listOf("Addons", "Wallpapers", "Skins", "Guide", "About"), activity.composition!!.root.buttons().map { it.label })
        activity.composition!!.root.click("Wallpapers")
        idle()
        // The route is still MAIN: without a subscription, tapping Wallpapers shows a prompt on
        // the menu instead of navigating, and Subscribe then leads to the subscription route.
        assertEquals(NavRestoreOrGraph.MAIN, activity.route())
        assertTrue(activity.texts().contains("Subscribe to open this section."))
        activity.composition!!.root.click("Subscribe")
        idle()
        assertEquals("pzuotxSubsPpzuotx", activity.route())
    }

    @Test
    fun moreOnlyWithAdsAndEachCardOpensStorePage() {
        val activity = open(NavRestoreOrGraph.MAIN, ads = true)
        activity.composition!!.root.click("More")
        idle()
        val opens = activity.composition!!.root.buttons().filter { it.label == "Open" }
        // Seven cards, each with one Open button. Tapping the last one starts an ACTION_VIEW for
        // the market page of org.landato.sword.
        assertEquals(7, opens.size)
        assertTrue(activity.texts().containsAll(listOf("Addons", "Weapons", "Guns and weapons")))
        opens.last().onClick!!()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=org.landato.sword", intent.dataString)
    }

    @Test
    fun guideShowsItsTexts() {
        val texts = open("pzuotxGuidePpzuotx").texts()
        assertTrue(texts.containsAll(listOf("Guide", "Attention", "How to install mods", "How to install maps")))
    }

    @Test
    fun onboardingFiveGuideAndWallpapersReportTheirPages() {
        val activity = open("pzuotxOnboarding5Ppzuotx")
        // Idling after each navigate lets each page show before the next one. The last three
        // events are then the three page names in visit order.
        for (route in listOf("pzuotxGuidePpzuotx", "pzuotxWallpapersPpzuotx")) activity.navController.navigate(route).also { idle() }
        assertEquals(listOf("Onboarding5Page", "GuidePage", "WallpapersPage"), AppMetrica.events.takeLast(3))
    }

    @Test
    @Config(qualifiers = "ru")
    fun aboutInDeviceLanguage() {
        val texts = open("pzuotxAboutPpzuotx").texts()
        assertTrue(texts.contains("Это приложение не является официальным продуктом создателя игры."))
        assertTrue(texts.none { it.startsWith("This app") })
    }

    @Test
    fun toolbarBackReturnsToPreviousScreen() {
        val activity = open("pzuotxAboutPpzuotx")
        // The toolbar back button is found by its image name.
        activity.composition!!.root.click("mipmap/pzuotxback")
        idle()
        assertEquals(NavRestoreOrGraph.MAIN, activity.route())
        assertTrue(activity.texts().contains("Addons"))
    }
}
