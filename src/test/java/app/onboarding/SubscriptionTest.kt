/*
 * Shows the subscription page with a weekly price from billing. Subscribe sends one purchase
 * request, but with no payment the app stays unblocked and on the same page, and the privacy link
 * opens R.string.pzuotxpp. The finally block sets SwordApplication.priceLabel to $4.99 so the
 * price set here does not reach later tests, even when an assert fails.
 */
package app.onboarding

import android.os.Looper
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Test
    fun offeredPriceShownAndUnpaidSubscribeStays() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("", 0)
        prefs.edit().putBoolean("pzuotx_IS_ONBOARDING_SHOW", false).commit()
        Purchases.sharedInstance.weeklyPrice = "$2.99"
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = activity.composition!!.root
            // The shown label is the billing price followed by " a week".
            assertTrue(root.texts().contains("$2.99 a week"))

            root.click("Subscribe")
            shadowOf(Looper.getMainLooper()).idle()
            // Exactly one request per tap. As nothing is paid, isBlocked stays false and the route
            // stays on the subscription page.
            assertEquals(1, Purchases.sharedInstance.purchaseRequests.size)
            assertFalse(SwordApplication.isBlocked)
            assertEquals("pzuotxSubsPpzuotx", activity.navController.currentBackStackEntry!!.route)
            // The flag is read with default true, so only a stored false passes, and the tap does
            // not set it back.
            assertFalse(prefs.getBoolean("pzuotx_IS_ONBOARDING_SHOW", true))

            root.click("Privacy policy")
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(activity.getString(R.string.pzuotxpp), opened.dataString)
        } finally {
            SwordApplication.priceLabel = "$4.99"
        }
    }
}
