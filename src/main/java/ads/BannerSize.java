package ads;

/**
 * A banner size in dp. Standard sizes: BANNER 320x50, LARGE 320x100, MEDIUM_RECTANGLE 300x250,
 * LEADERBOARD 728x90. Adaptive sizes fill the width at a height chosen from it; inline sizes may
 * grow up to their height.
 */
public final class BannerSize {

    public static final int MODE_FIXED = 0;
    public static final int MODE_ADAPTIVE = 1;
    public static final int MODE_INLINE = 2;

    public static final BannerSize BANNER = new BannerSize(320, 50, MODE_FIXED);
    public static final BannerSize LARGE = new BannerSize(320, 100, MODE_FIXED);
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250, MODE_FIXED);
    public static final BannerSize LEADERBOARD = new BannerSize(728, 90, MODE_FIXED);

    public final int width;
    public final int height;
    public final int mode;

    public BannerSize(int width, int height, int mode) {
        this.width = width;
        this.height = height;
        this.mode = mode;
    }

    public static BannerSize create(int width, int height) {
        return new BannerSize(width, height, MODE_FIXED);
    }

    public static BannerSize inline(int width, int maxHeight) {
        return new BannerSize(width, maxHeight, MODE_INLINE);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width in pixels of the context's display. */
    public int widthPixels(android.content.Context context) {
        return (int) (width * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int heightPixels(android.content.Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public boolean isFixedSize() {
        return mode == MODE_FIXED;
    }

    public boolean isAdaptive() {
        return mode == MODE_ADAPTIVE;
    }

    public boolean isInline() {
        return mode == MODE_INLINE;
    }

    /** For an adaptive or inline size, the standard size it stands for; null for fixed sizes. */
    public BannerSize getAlternateSize() {
        return mode == MODE_FIXED ? null : closestStandard();
    }

    /** The largest standard size that fits in this one; BANNER when none does. */
    public BannerSize closestStandard() {
        if (height >= 250 && width >= 300) return MEDIUM_RECTANGLE;
        if (height >= 90 && width >= 728) return LEADERBOARD;
        if (height >= 100 && width >= 320) return LARGE;
        return BANNER;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BannerSize)) return false;
        BannerSize size = (BannerSize) other;
        return width == size.width && height == size.height && mode == size.mode;
    }

    @Override
    public int hashCode() {
        return (width * 31 + height) * 31 + mode;
    }

    @Override
    public String toString() {
        return "(" + width + "x" + height + ")";
    }
}
