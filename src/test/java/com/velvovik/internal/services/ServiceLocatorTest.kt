/*
 * Checks two services behind ServiceLocator. The network service holds tasks until a connectivity
 * broadcast finds a connection and then runs them. The consent manager takes answers set by status
 * updaters, stores them in preferences, and a new instance reads them back.
 */
package com.velvovik.internal.services

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.preference.PreferenceManager
import com.velvovik.internal.consent.ConsentFlow
import com.velvovik.internal.consent.ConsentStatusUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Replaces the shadow connectivity manager's active network with a Wi-Fi network in the given
     * state, which later checks read.
     */
    private fun setConnected(connected: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected)
        )
    }

    @Test
    fun networkTasksWaitForTheConnection() {
        ServiceLocator.initContext(app)
        setConnected(false)
        val network = ServiceLocator.network
        assertFalse(network.isConnected())
        assertEquals(0, network.connectionType())
        var ran = 0
        network.runWhenConnected { ran++ }
        // The broadcast is delivered through the main looper, so the idle that follows is what
        // runs the receiver.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        // Still disconnected, so the queued task stays queued.
        assertEquals(0, ran)

        setConnected(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ran)
        // 2 for the Wi-Fi network set here, against 0 while disconnected.
        assertEquals(2, network.connectionType())
        network.runWhenConnected { ran++ }
        // Already connected, so the task runs at once, without a broadcast or idling.
        assertEquals(2, ran)
    }

    @Test
    fun consentAnswersAreStoredAndReadBack() {
        ServiceLocator.initContext(app)
        val consent = ServiceLocator.consentManager
        val flow = ConsentFlow()

        ConsentStatusUpdater(2, flow).run()
        assertEquals(2, consent.gdprStatus)
        assertEquals(1, consent.ccpaStatus)
        assertEquals(false, consent.getConsentFlag(28))
        assertEquals("1YYN", consent.usPrivacyString())
        // The flow moves to 3 after status 2.
        assertEquals(3, flow.status)

        // Status 3 takes the answers from the IAB keys a consent platform stored.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_PurposeConsents", "1110")
            .putString("IABUSPrivacy_String", "1YNN")
            .commit()
        // The commit above is synchronous, so these keys are in place when status 3 reads them.
        ConsentStatusUpdater(3, flow).run()
        assertEquals(1, consent.gdprStatus)
        assertEquals(2, consent.ccpaStatus)
        assertEquals(true, consent.getConsentFlag(28))

        // A fresh manager shows the answers were written to preferences, not only held in memory.
        val stored = ConsentManager()
        stored.load(ServiceLocator.getPreferences())
        assertEquals(1, stored.gdprStatus)
        assertEquals(2, stored.ccpaStatus)

        // Status 4 clears the GDPR answer and the flag and marks consent as done.
        ConsentStatusUpdater(4, flow).run()
        assertEquals(0, consent.gdprStatus)
        assertNull(consent.getConsentFlag(28))
        assertEquals(4, flow.status)
        assertTrue(ServiceLocator.isConsentDone())
    }
}
