package math;

import java.math.RoundingMode;

public final class IntDivision {

    /**
     * Returns p / 8 rounded toward positive infinity, so 9 gives 2, -9 gives -1 and 16 gives 2.
     */
    public static int ceilDivideByEight(int p) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        final int div = p / 8;
        // Java division truncates toward zero, so rem takes the sign of p. For example, -9 gives
        // div -1 and rem -1.
        final int rem = p - 8 * div;

        if (rem == 0) {
            return div;
        } else {
            /*
             * Java division rounds towards 0, as RoundingMode.DOWN does. The other modes may need
             * the quotient moved one step away from 0, in the direction of the sign of p / 8.
             */
            int sign = ((p ^ 8) >> 31) | 1; // 1 if p and 8 have the same sign, -1 otherwise

            switch (mode) {
                case UNNECESSARY:
                    if (rem != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    // fall through
                case DOWN:
                    return div;
                case UP:
                    return div + sign;
                case CEILING:
                    // Only positive quotients move up, because a truncated negative quotient is
                    // already the ceiling.
                    return (sign > 0) ? div + sign: div;
                case FLOOR:
                    return (sign < 0) ? div + sign: div;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN:
                    // Compares the absolute remainder with half of the divisor.
                    int absRem = Math.abs(rem);
                    int cmpRemToHalfDivisor = absRem - (Math.abs(8) - absRem);

                    if (cmpRemToHalfDivisor == 0) {
                        RoundingMode mode1 = RoundingMode.HALF_UP;
                        RoundingMode mode2 = RoundingMode.HALF_EVEN;
                        return div;
                    } else if (cmpRemToHalfDivisor <= 0) {
                        return div;
                    }
                    return div + sign;
                default:
                    throw new AssertionError();
            }
        }
    }

}
