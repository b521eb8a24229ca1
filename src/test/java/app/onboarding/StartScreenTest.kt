/*
 * Starts MainActivity with and without a network, and checks the start screen, its retry dialog
 * and the route a later launch takes. In the offline test, the shadow ConnectivityManager reports
 * no active network. The launch then shows only the logo and title, logs a load-error event and
 * opens a dialog that cannot be cancelled. Restoring the saved network and pressing the positive
 * button then reaches the Welcome page.
 */
package app.onboarding

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.Looper
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun offlineStartShowsRetryDialogThatChecksAgain() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network can be restored before retry, since the retry checks the
        // connection again.
        val online = manager.activeNetworkInfo
        val cm = shadowOf(manager)
        cm.setActiveNetworkInfo(null)
        AppMetrica.events.clear()
        val activity = launch()

        // screen() lists each shown element as a tagged line, so this shows nothing else is drawn
        // while offline.
        assertEquals("[image] mipmap/img_logo\n[text] Sword Mods\n", activity.composition!!.root.screen())
        assertEquals(listOf("StartPage", "StartScreen:LoadError"), AppMetrica.events)
        assertNotNull(AppMetrica.activeConfig)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertFalse(shadowOf(dialog).isCancelable)

        cm.setActiveNetworkInfo(online)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.composition!!.root.texts().contains("Welcome"))
    }

    @Test
    fun laterLaunchGoesToSubscription() {
        app.getSharedPreferences("", 0).edit().putBoolean("pzuotx_IS_ONBOARDING_SHOW", false).commit()
        val activity = launch()
        // single() fails unless the back stack has exactly one entry, so the subscription page is
        // the first screen and not on top of onboarding.
        assertEquals("pzuotxSubsPpzuotx", activity.navController.currentBackStack.single().route)
    }
}
