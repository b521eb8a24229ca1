/*
 * Checks the Wallpapers and Skins pagers for a subscriber, and saving the shown image into a media
 * store. MediaProvider is registered under MediaStore.AUTHORITY. It records each insert as a row,
 * serves files named by the URI's last path segment from a temporary directory, and answers every
 * query with one MIME type per row. open() sets up that provider, skips onboarding, starts the
 * content server, gives billing an active weekly subscription, waits up to 5 s for the privacy
 * route, agrees and taps the section. assertSaved inspects what the provider received. clear()
 * resets the activity, server, subscriptions, config and block flag.
 */
package app.onboarding

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.revenuecat.purchases.Purchases
import config.ConfigDataHolder
import localserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PagersTest {
    /** The device's media store, as far as saving an image goes: rows of values, each with a file. */
    class MediaProvider : ContentProvider() {
        /**
         * One ContentValues per insert, in order, as the app sent it.
         */
        val rows = ArrayList<ContentValues>()
        val dir: File = Files.createTempDirectory("media").toFile()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += values!!
            // The returned URI ends in the new row count, so the first insert gets id 1. openFile
            // maps that URI to file "1" in dir, which is the file assertSaved decodes.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
        /**
         * Every row becomes a cursor row, whatever the URI or selection, so the cursor's count
         * equals the number of inserts.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.MIME_TYPE)).apply { rows.forEach { addRow(arrayOf(it.getAsString(MediaStore.MediaColumns.MIME_TYPE))) } }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private var controller: ActivityController<MainActivity>? = null
    private var server: ContentServer? = null

    @After
    fun clear() {
        controller?.destroy()
        server?.stop()
        // Leaving "weekly" active would make later tests start as subscribers.
        Purchases.sharedInstance.activeSubscriptions = emptySet()
        ConfigDataHolder.data = null
        SwordApplication.isBlocked = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each click idles the looper, so the next assertion sees the screen the click produced.
     */
    private fun MainActivity.click(text: String) = composition!!.root.click(text).also { idle() }
    private fun MainActivity.texts() = composition!!.root.texts()

    /** A subscriber (paid by this test's own call to billing) opens [section] from the main menu, with a media store to save to. */
    private fun open(section: String): Pair<MainActivity, MediaProvider> {
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        app.getSharedPreferences("", 0).edit().putBoolean("pzuotx_IS_ONBOARDING_SHOW", false).commit()
        server = ContentServer.start(Uri.parse(app.getString(R.string.pzuotxb)).port)
        // Set before the activity is built, so the subscription is already active when
        // MainActivity starts.
        Purchases.sharedInstance.activeSubscriptions = setOf("weekly")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        val end = System.currentTimeMillis() + 5000
        while (activity.navController.currentBackStackEntry?.route != "pzuotxPpPpzuotx" && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        // Agree leads to the main menu, where section is a button label such as Wallpapers or
        // Skins.
        activity.click("Agree")
        activity.click(section)
        return activity to media
    }

    private fun assertSaved(activity: MainActivity, media: MediaProvider, asset: String) {
        // Exactly one row of type image/png: a second save, or any other type, fails here.
        assertEquals(listOf("image/png"), media.rows.map { it.getAsString(MediaStore.MediaColumns.MIME_TYPE) })
        assertEquals("Pictures", media.rows[0].getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // File "1" belongs to the first inserted row. Its width is compared with the full-size
        // asset, not with the _prev image the pager shows.
        val saved = BitmapFactory.decodeFile(File(media.dir, "1").path)
        val original = activity.assets.open(asset).use { BitmapFactory.decodeStream(it) }
        assertEquals(original.width, saved.width)
        val cursor = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
        assertEquals(1, cursor.count)
        assertEquals("The image is saved to Pictures.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wallpapersPageAroundAndSaveTheShownOne() {
        val (activity, media) = open("Wallpapers")
        assertEquals("pzuotxWallpapersPpzuotx", activity.navController.currentBackStackEntry!!.route)
        assertTrue(activity.texts().contains("1 of 3"))
        assertTrue(activity.composition!!.root.images().contains("file:///android_asset/wallpapers/1_prev.png"))
        // Previous on 1 of 3 wraps to 3 of 3, then two Nexts go through 1 to 2, so the saved image
        // must be wallpapers/2.png.
        activity.click("Previous")
        assertTrue(activity.texts().contains("3 of 3"))
        activity.click("Next")
        activity.click("Next")
        assertTrue(activity.texts().contains("2 of 3"))
        activity.click("Download")
        assertSaved(activity, media, "wallpapers/2.png")
    }

    @Test
    fun skinsPageStopsAtTheEndsAndSaveTheShownOne() {
        val (activity, media) = open("Skins")
        // Unlike wallpapers, Previous on the first skin stays at 1 of 3, and a third Next stays at
        // 3 of 3: this pager stops at its ends instead of wrapping.
        activity.click("Previous")
        assertTrue(activity.texts().contains("1 of 3"))
        activity.click("Next")
        activity.click("Next")
        activity.click("Next")
        assertTrue(activity.texts().contains("3 of 3"))
        assertTrue(activity.composition!!.root.images().contains("file:///android_asset/skins/3_prev.png"))
        activity.click("Download")
        assertSaved(activity, media, "skins/3.png")
    }
}
