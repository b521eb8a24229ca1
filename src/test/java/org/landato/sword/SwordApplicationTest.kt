/*
 * Checks that the app's API client builds a request for the pzuotxb URL with the package name in
 * the X-BUNDLE header, and that the bundled asset data loads with its expected list sizes.
 */
package org.landato.sword

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwordApplicationTest {
    @Test
    fun startBuildsApiClientFromSettingAndReadsAssets() {
        val app = RuntimeEnvironment.getApplication() as SwordApplication
        val url = app.getString(R.string.pzuotxb)
        val request = SwordApplication.apiService.fetch(url, hashMapOf("X-BUNDLE" to app.packageName)).request()
        assertEquals(url, request.url.toString())
        assertEquals(app.packageName, request.header("X-BUNDLE"))
        // The setting points at the loopback address, where the tests' content server listens.
        assertTrue(url.startsWith("http://127.0.0.1:"))

        val data = SwordApplication.assetsData
        assertEquals(3, data.wallpaper.size)
        assertEquals(3, data.skin.size)
        assertEquals("skins/2_prev.png", data.skin[1].pathPrev)
        assertEquals(2, data.about.size)
        assertEquals(6, data.onboarding.size)
    }
}
