/*
 * Tests whether a double holds a whole number by reading its IEEE 754 bits: NaN and infinities
 * fail, zero passes, and any other value passes only if its significand has no more bits after the
 * binary point than its exponent can shift away.
 */
package math;

public final class DoubleUtil {
    public static final int ZERO;
    static { ZERO = 0; Math.log(2.0); }

    // True for finite values with no significand bits below the binary point, including zero.
    public static boolean isIntegral(double x) {
        boolean b;
        // Math.getExponent returns 1024 for NaN and infinities, so only finite values pass this
        // test.
        if (Math.getExponent(x) <= 1023) {
            b = true;
        } else {
            b = false;
        }
        if (b) {
            if (x != ZERO) {
                boolean b2;
                if (Math.getExponent(x) <= 1023) {
                    b2 = true;
                } else {
                    b2 = false;
                }
                if (b2) {
                    int exponent = Math.getExponent(x);
                    long doubleToRawLongBits = Double.doubleToRawLongBits(x) & 4503599627370495L;
                    int n = 52;
                    // Exponent -1023 marks a subnormal, which has no implicit leading 1 and always
                    // ends up reported as non-integral.
                    if (exponent == -1023) {
                        doubleToRawLongBits <<= 1;
                    } else {
                        doubleToRawLongBits = doubleToRawLongBits | 4503599627370496L;
                    }
                    // n2 counts significand bits left after the point; 2.5 is 1.01 binary times
                    // 2^1, so n2 is 2 and it fails, while 6.0 is 1.1 times 2^2, so n2 is 1 and it
                    // passes.
                    int n2 = n - Long.numberOfTrailingZeros(doubleToRawLongBits);
                    if (n2 > Math.getExponent(x)) {
                        return false;
                    }
                } else {
                    throw new IllegalArgumentException("not a " + "normal value");
                }
            }
            return true;
        }
        return false;
    }

}
