package com.velvovik.internal;

import android.graphics.Typeface;

/**
 * Font load callback (shrunk name): a0 receives the typeface and whether it came at once, Z the
 * reason a load failed.
 */
public abstract class a_2 {
    public a_2(int kind) {
    }

    public abstract void a0(Typeface typeface, boolean fontWasCached);

    public abstract void Z(int reason);
}
