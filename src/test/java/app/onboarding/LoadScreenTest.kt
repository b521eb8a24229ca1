/*
 * Runs MainActivity from a launch with onboarding already shown, through the closed subscription
 * page, into the load screen against a local ContentServer, and checks which route it ends on.
 * Before each test, onboarding is marked as shown and ConfigDataHolder.data is cleared. Each test
 * starts a server on the port from R.string.pzuotxb, and stop() shuts it down afterwards. loadTo
 * builds the activity, taps the close image and hands over to waitFor. waitFor sleeps 20 ms and
 * idles the main looper in a loop, for up to 5 s, until the top back stack route matches.
 */
package app.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Looper
import config.ConfigDataHolder
import java.io.File
import java.nio.file.Files
import localserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The load screen reached after onboarding and subscription (closed unpaid), through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LoadScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only the port of this URI is used: the server must listen there because the tests read the
     * app's requests from it.
     */
    private val port = Uri.parse(app.getString(R.string.pzuotxb)).port
    private var server: ContentServer? = null

    @Before
    fun skipOnboarding() {
        // With this flag false, a launch opens the subscription page rather than the onboarding
        // pages, which is the page loadTo expects to close.
        app.getSharedPreferences("", 0).edit().putBoolean("pzuotx_IS_ONBOARDING_SHOW", false).commit()
        // The holder keeps its value between tests, so a config parsed in an earlier test would
        // otherwise already be present here.
        ConfigDataHolder.data = null
    }

    @After
    fun stop() {
        server?.stop()
    }

    /** Starts the app, closes the subscription page and waits until the route is [route]. */
    private fun loadTo(route: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.composition!!.root.click("mipmap/pzuotxclose")
        return waitFor(activity, route)
    }

    private fun waitFor(activity: MainActivity, route: String): MainActivity {
        val end = System.currentTimeMillis() + 5000
        // Sleeping lets work outside the main looper progress, and idling then runs what it
        // posted. After 5 s the loop gives up and the assert below reports the last route seen.
        while (activity.navController.currentBackStackEntry?.route != route && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(route, activity.navController.currentBackStackEntry?.route)
        return activity
    }

    @Test
    fun configLoadedAndStored() {
        server = ContentServer.start(port)
        loadTo("pzuotxPpPpzuotx")
        // lastHeaders holds the latest request's headers: the package name under x-bundle and the
        // language under x-language.
        assertEquals(app.packageName, server!!.lastHeaders["x-bundle"])
        assertEquals("en", server!!.lastHeaders["x-language"])
        // Checks two copies of the config: the parsed one in the holder, by its first collection's
        // name, and the raw text stored in preferences, which must also contain a later
        // collection's name.
        assertEquals("Starter pack", ConfigDataHolder.data!!.collections[0].name)
        assertTrue(app.getSharedPreferences("", 0).getString("pzuotx_DATA", "")!!.contains("Premium pack"))
    }

    @Test
    fun serverErrorThenRetry() {
        // An empty temporary directory serves no config.json, so the first load fails and the
        // error dialog appears.
        val root = Files.createTempDirectory("content").toFile()
        server = ContentServer.start(port, root)
        val activity = loadTo("pzuotxLoadPpzuotx")
        val end = System.currentTimeMillis() + 5000
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Loading error", shadowOf(dialog).title)
        // Copying the default config in before pressing retry makes the second request succeed.
        // The request list then holds exactly two GETs, which shows the retry fetched once more.
        File(ContentServer.defaultRoot, "config.json").copyTo(File(root, "config.json"))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor(activity, "pzuotxPpPpzuotx")
        assertEquals(listOf("GET /config.json", "GET /config.json"), server!!.requests)
    }

    @Test
    fun forcedUpdateOpensStorePage() {
        val root = Files.createTempDirectory("content").toFile()
        // A config with force_update enabled and version_code 8 leads to the update route, and the
        // next line shows the config is then not kept in the holder.
        File(root, "config.json").writeText("""{"ads":{"enable":false},"collections":[],"force_update":{"enable":true,"version_code":8}}""")
        server = ContentServer.start(port, root)
        val activity = loadTo("pzuotxUpdatePpzuotx")
        assertEquals(null, ConfigDataHolder.data)
        activity.composition!!.root.click("Update")
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=" + app.packageName, intent.dataString)
    }

    @Test
    fun privacyPolicyAgreeLeadsToMainMenu() {
        server = ContentServer.start(port)
        val activity = loadTo("pzuotxPpPpzuotx")
        activity.composition!!.root.click("Read")
        // Read opens the URL in R.string.pzuotxpp as a new activity, without leaving the screen,
        // so Agree can be tapped next.
        assertEquals(app.getString(R.string.pzuotxpp), shadowOf(activity).nextStartedActivity.dataString)
        activity.composition!!.root.click("Agree")
        waitFor(activity, "pzuotxMainPpzuotx")
        // mapNotNull drops entries without a route. Only the main route remains, so the load and
        // privacy screens were removed rather than left beneath it.
        assertEquals(listOf("pzuotxMainPpzuotx"), activity.navController.currentBackStack.mapNotNull { it.route })
    }
}
