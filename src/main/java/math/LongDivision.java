package math;

import java.math.RoundingMode;

import r8.e0_2;

public final class LongDivision {

    /**
     * Divides p by c using the given rounding. A c of 0 throws ArithmeticException and a null mode
     * throws NullPointerException.
     */
    public static long divideRounded(long p, long c, RoundingMode mode) {
        mode.getClass();
        // Long.MIN_VALUE / -1 wraps to Long.MIN_VALUE with remainder 0 and is returned as is.
        final long div = p / c;
        final long rem = p - c * div;

        if (rem == 0L) {
            return div;
        } else {
            /*
             * Java division rounds towards 0, as RoundingMode.DOWN does. The other modes may need
             * the quotient moved one step away from 0, in the direction of the sign of p / c.
             */
            int sign = (int) (((p ^ c) >> 63) | 1); // 1 if p and c have the same sign, -1 otherwise

            switch (mode) {
                case UNNECESSARY:
                    if (rem != 0L) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    // fall through
                case DOWN:
                    return div;
                case UP:
                    return div + sign;
                case CEILING:
                    return (sign > 0) ? div + sign: div;
                case FLOOR:
                    return (sign < 0) ? div + sign: div;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    // Compares the absolute remainder with half of the divisor.
                    long absRem = Math.abs(rem);
                    // This is negative below half and zero on an exact tie. For 7 / 2, div 3 and
                    // rem 1 give 1 - (2 - 1) = 0.
                    long cmpRemToHalfDivisor = absRem - (Math.abs(c) - absRem);

                    if (cmpRemToHalfDivisor == 0L) {
                        // On a tie, HALF_EVEN moves only an odd quotient, so 7 / 2 gives 4 and 5 /
                        // 2 gives 2.
                        if (mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN & (div & 1L) != 0L))
                            return div + sign;
                        return div;
                    } else if (cmpRemToHalfDivisor <= 0L) {
                        return div;
                    }

                    return div + sign;
                default:
                    throw new AssertionError();
            }
        }
    }

    public static long gcd(long a, long b) {
        e0_2.b(a, "a");
        e0_2.b(b, "b");
        // gcd(0, b) is b and gcd(a, 0) is a.
        if (a == 0)  {
            return b;
        } else if (b == 0) {
            return a;
        } else {
            /*
             * Binary GCD: the common powers of two are taken out first, then the odd parts are
             * reduced by repeated subtraction.
             */
            int aTwos = Long.numberOfTrailingZeros(a);
            // For gcd(12, 18), removing the twos leaves 3 and 9, the loop ends at 3, and restoring
            // one 2 gives 6.
            a >>= aTwos; // divide out all 2s

            int bTwos = Long.numberOfTrailingZeros(b);
            b >>= bTwos; // divide out all 2s

            while (a != b) { // both a, b are odd
                long delta = a - b;

                long minDeltaOrZero = (delta >> 63) & delta; // delta if negative, else 0

                long absDelta = delta - minDeltaOrZero - minDeltaOrZero;

                b += minDeltaOrZero; // b <- min(a, b)

                // The difference of two odd numbers is even and nonzero, so this shift leaves a
                // odd again.
                a = absDelta >> Long.numberOfTrailingZeros(absDelta); // odd part of |a - b|
            }

            // put the common powers of 2 back
            return a << Math.min(aTwos, bTwos);
        }
    }

    public static long saturatedMultiply(long a, long b) {
        int leadingZeros =
                Long.numberOfLeadingZeros(a)
                        + Long.numberOfLeadingZeros(~a)
                        + Long.numberOfLeadingZeros(b)
                        + Long.numberOfLeadingZeros(~b);
        /*
         * With enough leading zeros the product cannot overflow. Otherwise the product is checked
         * by division, and an overflow saturates to Long.MAX_VALUE or Long.MIN_VALUE by the sign
         * of the result.
         */
        long result = a * b;
        // MAX_VALUE + 1 wraps to MIN_VALUE, so this equals MIN_VALUE exactly when the signs
        // differ.
        long saturated = Long.MAX_VALUE + (((a ^ b) >>> 63));
        // More than 65 leading bits across both operands leaves room for the full product.
        if (leadingZeros > Long.SIZE + 1) {
            return result;
        } else if (leadingZeros >= 64 & (b != Long.MIN_VALUE | a >= 0)) {
            if (a == 0) return result; // a*b definitely didn't overflow
            if (result / a == b) return result;
        }
        return saturated;
    }
}
