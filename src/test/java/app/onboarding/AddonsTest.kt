/*
 * Runs the add-ons flow end to end. A local ContentServer serves config.json, screenshots and mod
 * files, and open() loads that config into ConfigDataHolder, starts MainActivity and walks the
 * given routes from the main menu. Each test taps texts in the composition and then checks the
 * route, the saved selection indices, the back stack, the analytics events or the started intent.
 */
package app.onboarding

import selection.ModSelection
import android.content.Intent
import android.os.Looper
import com.google.gson.Gson
import com.inmobi.media.NavRestoreOrGraph
import config.ConfigDataHolder
import io.appmetrica.analytics.AppMetrica
import localserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.ConfigData
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import selection.CollectionSelection
import java.io.File
import java.net.URL
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AddonsTest {
    private var controller: ActivityController<MainActivity>? = null
    private var server: ContentServer? = null

    /**
     * The holder and both selection indices are objects that outlive the activity, so each is
     * reset here; otherwise one test's choice would show up in the next.
     */
    @After
    fun clear() {
        controller?.destroy()
        server?.stop()
        ConfigDataHolder.data = null
        CollectionSelection.index = -1
        ModSelection.index = -1
    }

    /** Loads the content server's config into the holder and opens [routes] from the main menu. */
    private fun open(vararg routes: String, root: File = ContentServer.defaultRoot): MainActivity {
        // Port 0 lets the server pick a free port, which the base URL then carries.
        server = ContentServer.start(0, root)
        ConfigDataHolder.data = Gson().fromJson(URL(server!!.baseUrl + "/config.json").readText(), ConfigData::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.navController.navigate(NavRestoreOrGraph.MAIN)
        routes.forEach { activity.navController.navigate(it) }
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun MainActivity.route() = navController.currentBackStackEntry!!.route
    private fun MainActivity.click(text: String) = composition!!.root.click(text).also { idle() }
    /**
     * Entries below MAIN are dropped, so the asserted stack starts at the main menu.
     */
    private fun MainActivity.stack() = navController.currentBackStack.map { it.route }.dropWhile { it != NavRestoreOrGraph.MAIN }
    private fun MainActivity.prefs() = getSharedPreferences("", 0)

    /**
     * Polls up to 200 times, 20 ms apart (about four seconds), running the main looper each round
     * so that results posted from background work get handled.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun lockedCollectionAsksToSubscribeFreeOneOpens() {
        val activity = open("pzuotxListPpzuotx")
        activity.click("Premium pack")
        // A locked collection keeps the list route, shows the subscribe text and saves no index.
        assertEquals("pzuotxListPpzuotx", activity.route())
        assertTrue(activity.composition!!.root.texts().contains("Subscribe to open this section."))
        assertFalse(activity.prefs().contains("pzuotx_THIS_COLLECTION_INDEX"))
        activity.click("Starter pack")
        assertEquals("pzuotxAddonsPpzuotx", activity.route())
        // The free collection opens the add-ons page and stores its index, 0.
        assertEquals(0, activity.prefs().getInt("pzuotx_THIS_COLLECTION_INDEX", -1))
    }

    @Test
    fun modTapSavesIndexAndOpensModPage() {
        val activity = open("pzuotxAddonsPpzuotx")
        val base = server!!.baseUrl
        assertTrue(activity.composition!!.root.images().containsAll(listOf("$base/screens/golem1.png", "$base/screens/castle1.png")))
        activity.click("Castle")
        assertEquals("pzuotxModPpzuotx", activity.route())
        // Castle is second in the collection, so index 1 is saved, and the mod page then shows its
        // texts and screenshot.
        assertEquals(1, activity.prefs().getInt("pzuotx_THIS_MOD_INDEX", -1))
        val root = activity.composition!!.root
        assertTrue(root.texts().containsAll(listOf("Castle", "A stone castle with a moat and towers.", "Download")))
        assertTrue(root.images().contains("$base/screens/castle1.png"))
    }

    @Test
    fun failedDownloadRepeatsThenGuideLeadsToFinish() {
        // A root holding only config.json makes the mod file's download fail.
        val files = Files.createTempDirectory("files").toFile()
        File(ContentServer.defaultRoot, "config.json").copyTo(File(files, "config.json"))
        val activity = open("pzuotxAddonsPpzuotx", root = files)
        activity.click("Iron golems")
        AppMetrica.events.clear()
        activity.click("Download")
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The failure logs the page event and a LoadError event, and it shows a dialog.
        assertEquals(listOf("ModDownloadingPage", "ModDownloadingPage:LoadError"), AppMetrica.events)
        File(ContentServer.defaultRoot, "mods/golems.mcaddon").copyTo(File(files, "mods/golems.mcaddon"))
        // With the file now served, the positive button repeats the download, which this time
        // leads to the guide.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.route() == "pzuotxModGuidePpzuotx" }
        assertEquals(listOf(NavRestoreOrGraph.MAIN, "pzuotxAddonsPpzuotx", "pzuotxModPpzuotx", "pzuotxModGuidePpzuotx"), activity.stack())
        // The download is saved in filesDir under the file name from its URL, byte for byte.
        assertTrue(File(activity.filesDir, "golems.mcaddon").readBytes().contentEquals(File(files, "mods/golems.mcaddon").readBytes()))
        activity.click("Continue")
        assertEquals(NavRestoreOrGraph.MOD_FINISH, activity.route())
        activity.click("Main")
        // Main clears everything above MAIN.
        assertEquals(listOf(NavRestoreOrGraph.MAIN), activity.stack())
    }

    @Test
    fun finishOpensModFileThroughProvider() {
        val activity = open("pzuotxAddonsPpzuotx")
        activity.click("Castle")
        // The finish page is opened directly here and uses the mod chosen by the Castle tap.
        activity.navController.navigate(NavRestoreOrGraph.MOD_FINISH)
        idle()
        // The file is written under the name from Castle's URL, which the intent's content URI
        // then carries.
        File(activity.filesDir, "castle.mcworld").writeText("world")
        activity.click("Open")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://org.landato.sword.provider/files/castle.mcworld", intent.dataString)
        assertEquals("application/mcworld", intent.type)
        // The intent opens the file through the app's provider in a new task, with read permission
        // granted.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.flags)
    }

    @Test
    fun finishOpenRefusesOtherFileTypes() {
        val activity = open("pzuotxAddonsPpzuotx")
        activity.click("Castle")
        // Changing the selected mod's URL to a .zip file in the shared config, which clear() drops
        // afterwards, leaves Open starting nothing.
        ConfigDataHolder.data!!.collections[0].mods[1].file = server!!.baseUrl + "/mods/castle.zip"
        activity.navController.navigate(NavRestoreOrGraph.MOD_FINISH)
        idle()
        activity.click("Open")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
