/*
 * Holds the hard-coded style resource ID for the full-screen dialog theme.
 */
package com.velvovik.adapters.exchange;

public final class StyleIds {

    public static final int CASExFullScreenDialogTheme = 2132017448;
}
