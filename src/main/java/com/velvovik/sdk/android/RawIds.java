/*
 * Holds a single fixed int identifier, which javac inlines into any class that reads it.
 */
package com.velvovik.sdk.android;

public final class RawIds {
    public static final int cas_keep = 2131886082;
}
