/*
 * Wraps a target object and a kind code so one Runnable class can carry several deferred actions.
 * When run, it casts the target to the type that kind expects and acts on it, so a target of the
 * wrong type throws ClassCastException.
 */
package com.velvovik.adapters.applovin;

import com.applovin.mediation.ads.MaxAdView;
import com.ironsource.B;
import com.ironsource.Wd;

import fc.c0_2;
import fc.i0_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackRunnable implements Runnable {

    public final Object target;
    // Selects the action performed by run().
    public final int kind;

    public CallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MaxAdView) target).destroy();
                return;
            case 1:
                B.e((B) target);
                return;
            case 2:
                Wd.h((Wd) target);
                return;
            case 3:
                c0_2 source = (c0_2) this.target;
                // The callback fires only while the source's M flag is false; with M set, kind 3
                // does nothing.
                if (!source.M) {
                    i0_2.a_2 callback = source.r;
                    callback.c(source);
                    return;
                }
                return;
            // Any kind outside 0 to 3 just sets the target flag to true.
            default:
                ((AtomicBoolean) target).set(true);
        }
    }
}
