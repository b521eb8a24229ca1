/*
 * Checks how the mediation controller turns load errors into a penalty time stored on the request,
 * during which shows are blocked. Repeated no-fill errors grow the penalty by a third up to 500
 * seconds, a success clears it, and certain error codes set fixed waits.
 */
package com.velvovik.internal.mediation

import ads.AdError2
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMediationControllerTest {

    private val request = NativeAdRequest(AdFormat.INTERSTITIAL, "cas")
    /**
     * JUnit creates the class anew for each test, so each test gets a new controller and request
     * and no penalty carries over.
     */
    private val unit = AdMediationController(MediationUnit(MediationConstants.fromId(5), "Unit", 0), request)

    /** Seconds of penalty left, rounded. */
    private fun penaltySeconds() = Math.round((request.penaltyUntil - System.currentTimeMillis()) / 1000.0)

    @Test
    fun failuresGrowThePenaltyByAThirdUpTo500SecondsAndSuccessClearsIt() {
        // floor_penalty_sec defaults to 30: 30 + 10 = 40, then 53, then 70.
        unit.updateError(AdError2(3, null), false)
        assertEquals(40, penaltySeconds())
        assertTrue(unit.isShowBlocked())
        unit.updateError(AdError2(3, null), false)
        assertEquals(53, penaltySeconds())
        unit.updateError(AdError2(3, null), false)
        assertEquals(70, penaltySeconds())
        // After 70 the steps are 93, 124, 165, 220, 293 and 390, and the next would be 520, so
        // twenty more failures sit at the cap.
        repeat(20) { unit.updateError(AdError2(3, null), false) }
        assertEquals(500, penaltySeconds())

        unit.updateError(null, false)
        // A success resets the penalty to zero rather than shortening it, and the next failure
        // starts again from 40.
        assertEquals(0L, request.penaltyUntil)
        assertFalse(unit.isShowBlocked())
        unit.updateError(AdError2(3, null), false)
        assertEquals(40, penaltySeconds())
    }

    @Test
    fun errorCodesSetTheirOwnPenalties() {
        unit.updateError(AdError2(1, null), false)
        // Code 1 sets no penalty.
        assertEquals(0L, request.penaltyUntil)
        unit.updateError(AdError2(2, null), false)
        // Each call replaces the penalty rather than adding to it: 600 here, then 10 after code 9.
        assertEquals(600, penaltySeconds())
        unit.updateError(AdError2(9, null), false)
        assertEquals(10, penaltySeconds())
        unit.updateError(AdError2(10, "configuration"), false)
        assertEquals(600, penaltySeconds())
        unit.updateError(AdContentException("crash", Error()), false)
        assertEquals(600, penaltySeconds())
        // With the second argument true, code 3 gets 600 seconds instead of the 40 it gets with
        // false.
        unit.updateError(AdError2(3, null), true)
        assertEquals(600, penaltySeconds())
        // Outside an active session code 8 waits only 10 seconds.
        unit.updateError(AdError2(8, null), false)
        assertEquals(10, penaltySeconds())
    }
}
