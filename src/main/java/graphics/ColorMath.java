package graphics;

/**
 * Colour arithmetic on packed ARGB ints: alpha replacement and source-over compositing.
 */
public final class ColorMath {
    // Scratch XYZ triple per thread for colour-space conversions.
    public static final ThreadLocal<double[]> tempXyz = new ThreadLocal<>();

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * Draws foreground over background (source-over) and returns the resulting colour.
     */
    public static int composite(int foreground, int background) {
        int fgAlpha = foreground >>> 24;
        int bgAlpha = background >>> 24;
        int alpha = 255 - (255 - fgAlpha) * (255 - bgAlpha) / 255;
        int red = compositeChannel((foreground >> 16) & 0xff, fgAlpha, (background >> 16) & 0xff, bgAlpha, alpha);
        int green = compositeChannel((foreground >> 8) & 0xff, fgAlpha, (background >> 8) & 0xff, bgAlpha, alpha);
        int blue = compositeChannel(foreground & 0xff, fgAlpha, background & 0xff, bgAlpha, alpha);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    private static int compositeChannel(int fg, int fgAlpha, int bg, int bgAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return (255 * fg * fgAlpha + bg * bgAlpha * (255 - fgAlpha)) / (alpha * 255);
    }
}
