/*
 * Counts down visibility checks on a view and reports a view impression once the view has been on
 * screen long enough. Both the view and the impression target are held weakly. The checks stop
 * silently if either is collected or the target has expired.
 */
package com.velvovik.internal.content;

import android.graphics.Rect;
import android.view.View;

import com.velvovik.mediation.core.ImpressionTarget;
import com.velvovik.sdk.base.AdExecutor;

import java.io.Closeable;
import java.lang.ref.WeakReference;

public final class ViewImpressionTracker implements Runnable, Closeable {

    public final WeakReference<View> viewRef;
    public final WeakReference<ImpressionTarget> adRef;
    public long remaining;
    public final Rect visibleRect;

    public ViewImpressionTracker(View view, ImpressionTarget forceAd) {
        viewRef = new WeakReference<>(view);
        adRef = new WeakReference<>(forceAd);
        // 500 / 250 gives 2 checks. The constructor posts the first one at once and later ones
        // come every 250 ms, so two visible checks at least 250 ms apart are needed.
        remaining = 500 / 250L;
        visibleRect = new Rect();
        AdExecutor.handler.post(this);
    }

    @Override
    public final void close() {
        // A count already at zero means the impression fired or the tracker was closed, so a
        // second close does nothing.
        if (remaining <= 0) return;
        remaining = 0;
        viewRef.clear();
        AdExecutor.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        if (view == null) return;
        ImpressionTarget holder = adRef.get();
        if (holder == null || holder.isExpired()) return;

        // A hidden check does not reset the count, so the visible checks need not be back to back.
        if (view.getGlobalVisibleRect(visibleRect)) {
            remaining += -1;
            if (remaining <= 0) {
                holder.onViewImpression(view);
                holder.impressionTracker = null;
                return;
            }
        }
        AdExecutor.handler.postDelayed(this, 250L);
    }
}
