/*
 * Drives the consent flow from the service locator on a Robolectric activity, and checks its
 * status, its dialogs and the answers kept in the SDK preferences. setUp resets the shared locator
 * state that each test relies on. settle drains the main looper and then blocks on an AdExecutor
 * task before any assertions are made. The tests cover a region where consent is not required, a
 * fallback dialog when the form cannot load, the form under a German locale, a child audience, and
 * IAB values read from the default preferences.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.android.ViewIds
import com.velvovik.sdk.base.AdExecutor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConsentFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * flow is read from the locator once per test instance, so its fields carry over between tests
     * and setUp has to reset them.
     */
    private val flow = ServiceLocator.consentFlow
    /**
     * This is a getter, so each use reads the preferences of the current test's application.
     */
    private val sdkPrefs get() = app.getSharedPreferences(ServiceLocator.PREFS_NAME, 0)
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // The locator outlives each test's application: start it again on this one.
        ServiceLocator.contextService.app = null
        ServiceLocator.initContext(app)
        // The change listener is called by hand so that iabData takes its values from this
        // application's default preferences.
        ServiceLocator.iabData.onSharedPreferenceChanged(PreferenceManager.getDefaultSharedPreferences(app), null)
        // Platform, busy flag, region and audience are reset because other tests change them on
        // the shared flow and consent manager.
        flow.consentPlatform = 0
        flow.busy = false
        ServiceLocator.consentManager.region = null
        ServiceLocator.consentManager.taggedAudience = 0
        activity = Robolectric.buildActivity(Activity::class.java).create().get()
    }

    private fun settle() {
        // The main looper is idled first so posted UI work runs; the empty AdExecutor task is then
        // waited on with get().
        shadowOf(Looper.getMainLooper()).idle()
        AdExecutor.submit {}.get()
    }

    @Test
    fun notRequiredOutsideEeaEndsWithoutDialogAndRunsWaitingWork() {
        var ran = false
        flow.present(activity)
        // postpone returns true here, so the work waits for the flow, and ran shows that it ran
        // once the flow ended.
        assertTrue(ServiceLocator.postpone { ran = true })
        settle()
        assertEquals(4, flow.status)
        assertTrue(ran)
        assertNull(ShadowDialog.getLatestDialog())
        // Nothing is stored under privacy_gdpr when no dialog is shown.
        assertFalse(sdkPrefs.contains("privacy_gdpr"))
    }

    @Test
    fun formUnavailableFallsBackToSimpleDialogThenAnswerIsKept() {
        // Without the Google Mobile Ads app id in the manifest the UMP route fails.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
            .remove("com.google.android.gms.ads.APPLICATION_ID")
        // The ccpa region gives the decline button the text checked below.
        ServiceLocator.consentManager.region = "ccpa"
        flow.present(activity)
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(3, dialog.findViewById<ViewGroup>(ViewIds.cas_consent_agrees)!!.childCount)
        val decline = dialog.findViewById<TextView>(ViewIds.cas_consent_decline)!!
        assertEquals("Do not sell my data", decline.text.toString())
        // Declining ends the flow with status 3 and stores 2 under privacy_gdpr and 1 under
        // privacy_ccpa.
        decline.performClick()
        settle()
        assertFalse(dialog.isShowing)
        assertEquals(3, flow.status)
        assertEquals(2, sdkPrefs.getInt("privacy_gdpr", 0))
        assertEquals(1, sdkPrefs.getInt("privacy_ccpa", 0))

        // The simple platform stays chosen and finds the stored answer: no second dialog.
        flow.status = 0
        flow.present(activity)
        settle()
        assertEquals(3, flow.status)
        // getShownDialogs counts every dialog shown during the test, so one means the second
        // present() showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun umpFormInEeaShownAndAnsweredThenAlreadyObtained() {
        // Under the German locale the flow takes the form route; the positive button of the alert
        // dialog accepts.
        flow.present(activity)
        settle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(3, flow.status)
        // Accepting stores 1 under privacy_gdpr, where the decline in the fallback test stored 2.
        assertEquals(1, sdkPrefs.getInt("privacy_gdpr", 0))

        flow.status = 0
        flow.present(activity)
        settle()
        assertEquals(3, flow.status)
        // busy is cleared after the second run as well, when no form was shown.
        assertFalse(flow.busy)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun childAudienceInEeaGetsNoFormAndEndsUnavailable() {
        // An audience of 1 is the child audience named by the test; the flow then ends with 5 and
        // shows no dialog.
        ServiceLocator.consentManager.taggedAudience = 1
        flow.present(activity)
        settle()
        assertEquals(5, flow.status)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun iabValuesReadBackAndUsedForObtainedStatus() {
        // The values go into the default preferences, which is the store iabData reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_TCString", "CQ1").putInt("IABTCF_gdprApplies", 0)
            .putString("IABUSPrivacy_String", "1YNN")
            .putString("IABGPP_HDR_GppString", "DBA").putString("IABGPP_GppSID", "7_x_8").commit()
        val iab = ServiceLocator.iabData
        assertEquals("CQ1", iab.tcString)
        assertEquals(false, iab.gdprApplies)
        assertEquals("DBA", iab.gppString)
        // The GPP section ids 7_x_8 read as 7 and 8, and the part that is not a number is skipped.
        assertArrayEquals(intArrayOf(7, 8), iab.gppSectionIds)

        // start(3) ends the flow with status 3 directly; the IAB values read above then leave
        // privacy_gdpr unset and write 2 under privacy_ccpa.
        flow.start(3)
        settle()
        assertFalse(sdkPrefs.contains("privacy_gdpr"))
        assertEquals(2, sdkPrefs.getInt("privacy_ccpa", 0))
    }
}
