package com.velvovik.sdk;

/**
 * Ad formats. index (also value) numbers the format in per-format tables and load queues:
 * 0 banner, 1 interstitial, 2 rewarded, 3 app open, 4 native, 5 medium rectangle, 6 inline banner.
 * flag is the format's bit in the format masks (banner sizes share the banner bit).
 */
public enum AdFormat {
    BANNER(0, 1, "Banner", "banner"),
    INTERSTITIAL(1, 2, "Interstitial", "inter"),
    REWARDED(2, 4, "Rewarded", "reward"),
    APP_OPEN(3, 64, "AppOpen", "appopen"),
    NATIVE(4, 8, "Native", "native"),
    MEDIUM_RECTANGLE(5, 1, "MREC", "banner"),
    INLINE_BANNER(6, 1, "InlineBanner", "banner");

    private final int index;
    private final int flag;
    private final String label;
    private final String keyPrefix;

    AdFormat(int index, int flag, String label, String keyPrefix) {
        this.index = index;
        this.flag = flag;
        this.label = label;
        this.keyPrefix = keyPrefix;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return index;
    }

    public int getFlag() {
        return flag;
    }

    public String getLabel() {
        return label;
    }

    public String getDisplayName() {
        return label;
    }

    public String getLogName() {
        return label;
    }

    /** Prefix of this format's unit parameters, e.g. "banner" in "banner_id". */
    public String keyPrefix() {
        return keyPrefix;
    }

    public boolean isBanner() {
        return index == 0 || index == 5 || index == 6;
    }

    /** Formats shown in a view inside the app's layout. */
    public boolean isAdView() {
        return isBanner();
    }

    public boolean isFullscreen() {
        return index >= 1 && index <= 3;
    }
}
