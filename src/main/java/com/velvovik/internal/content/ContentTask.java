/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 starts signal collection for a bidding
 * request through an adapter and arms a timeout that posts the request back to the executor. Any
 * other kind forwards an init request, context and listener to an SDK init routine. Failures
 * during collection are turned into errors on the request, not thrown.
 */
package com.velvovik.internal.content;

import logging.AdLog;

import android.content.ActivityNotFoundException;
import android.content.Context;

import ads.AdError2;

import com.velvovik.mediation.api.BidSource;
import com.velvovik.mediation.core.AdAdapter;
import com.velvovik.sdk.base.AdExecutor;
import com.ironsource.O9;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ContentTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContentTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 expects an AdContentRequest, an AdAdapter and a BidSource. These casts
                // run before the try, so a wrong type throws to the caller.
                AdContentRequest collector = (AdContentRequest) first;
                AdAdapter adapter = (AdAdapter) second;
                collector.setSignalCallback((BidSource) third);
                // The start time is stamped before the adapter is called, so it covers the whole
                // collection.
                collector.loadStartTime = System.currentTimeMillis();
                if (AdLog.isLoggable(collector, 3)) {
                    AdLog.log(collector,
                            new StringBuilder("Collect signals [").append(collector.getSourceName()).append("; ")
                                    .append(AdExecutor.isMainThread() ? "UI" : "BG").append(']').toString(),
                            3);
                }
                try {
                    adapter.collectSignals(collector, (BidSource) third);
                    Reference<?> listener = (WeakReference<?>) collector.getSignalCallbackRef().getRef();
                    // Wait for the signals with a timeout only while a listener is still attached
                    if (listener != null && listener.get() != null) {
                        // The configured signal timeout is read as seconds and turned into
                        // milliseconds, so a value of 5 posts the request back after 5000 ms.
                        int timeout = adapter.getConfig()
                                .getIntParameter(3, "signal_timeout") * 1000;
                        // Any earlier timeout is cancelled before the request is posted again.
                        collector.cancelTimeout();
                        AdExecutor.runDelayed(timeout, collector);
                    }
                } catch (ActivityNotFoundException e) {
                    collector.fail(new AdError2(0, "Required context (Activity) not found"));
                } catch (Throwable e) {
                    collector.fail(new AdContentException("Collect signals exception", e));
                }
                break;
            }
            // Every kind other than 0 lands here, and the three fields must then hold an init
            // request, a context and an init listener.
            default:
                O9.c((InitRequest) first,
                        (Context) second, (InitListener) third);
                break;
        }
    }
}
