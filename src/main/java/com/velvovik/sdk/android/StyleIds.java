/*
 * Holds fixed int identifiers as compile-time constants that javac inlines into referencing
 * classes.
 */
package com.velvovik.sdk.android;

public final class StyleIds {
    /**
     * The seven com_velvovik_ constants fall in 2132018398 through 2132018404. VelvoVikDivider and
     * CASOptOutEdgeToEdgeActivityTheme sit lower, at 2132017453 and 2132017449.
     */
    public static final int com_velvovik_DialogWindowTitleBackground = 2132018402;
    public static final int com_velvovik_DialogWindowTitle = 2132018401;
    public static final int com_velvovik_ButtonBar = 2132018399;
    public static final int com_velvovik_Borderless = 2132018398;
    public static final int VelvoVikDivider = 2132017453;

    public static final int CASOptOutEdgeToEdgeActivityTheme = 2132017449;
    public static final int com_velvovik_Dialog = 2132018400;

    public static final int com_velvovik_nativeAds_AutoScrollingTextView = 2132018403;
    public static final int com_velvovik_nativeAds_AutoScrollingTextView_Title = 2132018404;
}
