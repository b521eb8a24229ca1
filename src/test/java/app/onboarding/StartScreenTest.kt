package app.onboarding

import android.content.Context
import android.net.ConnectivityManager
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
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
    @Test
    fun offlineStartShowsLogoTitleAndRetryDialog() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        AppMetrica.events.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("[image] mipmap/img_logo\n[text] Sword Mods\n", activity.composition!!.root.screen())
        assertEquals(listOf("StartPage", "StartScreen:LoadError"), AppMetrica.events)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(false, shadowOf(dialog).isCancelable)
    }
}
