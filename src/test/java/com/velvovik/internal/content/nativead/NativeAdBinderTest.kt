/*
 * Covers native ads along two paths. One is loaded through the app manager's mediation unit and
 * bound into the SDK's template view. The other is shown in the full-screen layout, whose close
 * header accepts clicks only after its delay. Both paths record their listener callbacks in the
 * shared events list, so the order of the callbacks is checked as a list.
 */
package com.velvovik.internal.content.nativead

import ads.AdError2
import ads.BannerSize
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.internal.content.FormatsKit
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.android.ViewIds
import com.velvovik.sdk.nativead.NativeAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeAdBinderTest {

    /**
     * Closed after each test, so the next test builds a fresh kit.
     */
    private var kit: FormatsKit? = null

    @After
    fun close() {
        kit?.close()
    }

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    private val events = ArrayList<String>()
    private val listener = object : AdListener2 {
        override fun onAdRendered(ad: MediationAd) { events.add("rendered") }
        override fun onAdImpression(ad: MediationAd) { events.add("impression") }
        override fun onAdHidden(ad: MediationAd) { events.add("hidden") }
    }

    @Test
    fun nativeAdLoadsThroughTheManagersUnitAndBindsIntoTheTemplateFoundByItsIds() {
        val kit = FormatsKit("native_id" to "nativeAd01@0.500").also { this.kit = it }
        var loaded: MediationAd? = null
        val loads = object : AdEventListener {
            override val logTag get() = "Test"
            override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) { loaded = ad }
            // A failure lands in events too, so the final list check would reject it.
            override fun onAdLoaded2Failed(request: MediationAdRequest, error: AdError2) { events.add("failed") }
        }
        // The manager's own unit id, so the registry returns the adapter built from the kit's
        // settings.
        val casId = (kit.manager as ads.AdManager).adUnitId!!
        val request = NativeAdRequest(AdFormat.NATIVE, casId)
        // Takes the first unit of those settings; the kit configures a single AppLovin unit.
        request.mediationAdapter = AdapterRegistry.getAdapter(casId).state.settings.units[0]
        request.setLoadCallback(loads)
        // The load callback is attached above, before this starts the adapter and the load.
        request.initializeAdapter()
        // The result of the wait is not checked; if nothing loads, the cast below fails instead.
        kit.runUntil { loaded != null }
        val ad = loaded as MediationNativeAd
        ad.listener = listener
        ad.headline = "Sword mods"
        // Below 3, so the rating view is expected to be hidden.
        ad.starRating = 2.0

        val view = NativeAdView(kit.activity)
        view.setAdTemplateSize(BannerSize.MEDIUM_RECTANGLE)
        view.renderer.bindAd(view, ad, 0)
        kit.activity.setContentView(view)
        // Idling attaches the view and runs the main-thread work that leads to the impression and
        // render callbacks.
        kit.idle()
        assertEquals("Sword mods", view.findViewById<TextView>(ViewIds.cas_native_headline)!!.text.toString())
        // No body text: the body hides; a rating below 3 hides the stars.
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.cas_native_body)!!.visibility)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.cas_native_rating)!!.visibility)
        assertTrue(view.findViewById<View>(ViewIds.cas_native_media_content) != null)
        // Drawn once in a window: MAX counts the impression (its revenue) and the ad is rendered.
        assertEquals(listOf("impression", "rendered"), events)
    }

    @Test
    fun fullScreenLayoutClosesOnlyAfterItsDelay() {
        val kit = FormatsKit().also { this.kit = it }
        // Built directly rather than loaded, so only the layout's own callbacks reach events.
        val ad = MediationNativeAd().apply { listener = this@NativeAdBinderTest.listener }
        // 2000 is the close delay in milliseconds, matching the two seconds idled below.
        val layout = DefaultNativeAdLayout(kit.activity, ad, 2000, 0)
        layout.show()
        kit.idle()
        val root = layout.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The header is the first child of the first child of the layout's root view.
        val header = (root.getChildAt(0) as ViewGroup).getChildAt(0)
        // Before the delay passes, the header has no click handler, so a tap cannot close the
        // layout.
        assertFalse(header.hasOnClickListeners())
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        header.performClick()
        assertFalse(layout.isShowing)
        // Rendered when shown, hidden when the header click closes it.
        assertEquals(listOf("rendered", "hidden"), events)
    }
}
