/*
 * Checks the division helpers against fixed expected values: rounded long division in each
 * RoundingMode, ceiling division by eight, gcd, saturated multiplication and the integral test for
 * doubles.
 */
package math

import java.math.RoundingMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DivisionTest {
    @Test
    fun divideRoundsByModeAndTies() {
        // 7/2 = 3.5 is a tie: HALF_EVEN picks the even neighbour 4, and 5/2 = 2.5 goes to 2.
        assertEquals(4L, LongDivision.divideRounded(7, 2, RoundingMode.HALF_EVEN))
        assertEquals(2L, LongDivision.divideRounded(5, 2, RoundingMode.HALF_EVEN))
        assertEquals(3L, LongDivision.divideRounded(7, 2, RoundingMode.HALF_DOWN))
        // -7/2 = -3.5, and HALF_UP moves the tie away from zero, to -4.
        assertEquals(-4L, LongDivision.divideRounded(-7, 2, RoundingMode.HALF_UP))
        assertEquals(-4L, LongDivision.divideRounded(-7, 2, RoundingMode.FLOOR))
        assertEquals(-3L, LongDivision.divideRounded(-7, 2, RoundingMode.CEILING))
        assertEquals(4L, LongDivision.divideRounded(7, 2, RoundingMode.UP))
        assertEquals(4L, LongDivision.divideRounded(9, 2, RoundingMode.DOWN))
        assertEquals(3L, LongDivision.divideRounded(9, 3, RoundingMode.UNNECESSARY))
        assertThrows { LongDivision.divideRounded(7, 2, RoundingMode.UNNECESSARY) }
        assertEquals(2, IntDivision.ceilDivideByEight(9))
        // -9/8 = -1.125 rounds up, toward zero, to -1.
        assertEquals(-1, IntDivision.ceilDivideByEight(-9))
        assertEquals(2, IntDivision.ceilDivideByEight(16))
    }

    @Test
    fun gcdSaturationAndIntegral() {
        assertEquals(6L, LongDivision.gcd(12, 18))
        assertEquals(5L, LongDivision.gcd(0, 5))
        assertEquals(40L, LongDivision.gcd(40, 0))
        assertThrows { LongDivision.gcd(-4, 6) }
        // The true product lies below Long.MIN_VALUE, so the expected result is clamped to it.
        assertEquals(Long.MIN_VALUE, LongDivision.saturatedMultiply(Long.MIN_VALUE / 2, 3))
        assertEquals(-30L, LongDivision.saturatedMultiply(-5, 6))
        assertTrue(DoubleUtil.isIntegral(3.0))
        assertFalse(DoubleUtil.isIntegral(2.5))
        assertFalse(DoubleUtil.isIntegral(Double.NaN))
    }

    /**
     * Passes only if the block throws a RuntimeException; other throwables escape, and a block
     * that returns normally fails the test.
     */
    private fun assertThrows(block: () -> Unit) {
        try {
            block()
        } catch (e: RuntimeException) {
            return
        }
        throw AssertionError("expected an exception")
    }
}
