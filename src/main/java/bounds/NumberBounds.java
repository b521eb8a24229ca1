/*
 * Pins an int into min..max. For example, clamp(5, 0, 3) gives 3.
 */
package bounds;

public final class NumberBounds {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
