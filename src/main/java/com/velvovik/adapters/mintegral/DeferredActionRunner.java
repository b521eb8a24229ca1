/*
 * Runs one of several deferred actions on a stored target, picked by an integer id fixed at
 * construction. run casts the target to the type its id expects without checking, so the pair
 * passed to the constructor must match. Id 0 re-lays out a MintegralViewAd's view, ids 1 to 4 pass
 * the target to static methods of other classes, and every other id takes the default branch.
 */
package com.velvovik.adapters.mintegral;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.inmobi.media.e2_2;
import com.inmobi.media.m1_2;
import com.ironsource.Ce;
import com.ironsource.mediationsdk.logger.IronSourceError;

import yads.el_2;
import yads.m43;
import yads.n43;

public final class DeferredActionRunner implements Runnable {

    public final Object target;
    public final int actionId;

    public DeferredActionRunner(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void run() {
        switch(this.actionId) {
            case 0: {
                MintegralViewAd self = (MintegralViewAd) target;
                // Clearing relayoutTask first leaves the view ad with no pending task, so it can
                // schedule a new one.
                self.relayoutTask = null;

                // Re-attach the view to its parent to force a new layout pass.
                View inner = self.adView;
                if (inner != null) {
                    ViewParent parent = inner.getParent();
                    // A view without a parent, or whose parent is not a ViewGroup, is left
                    // untouched.
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(inner);
                        // addView without an index appends the view, so re-adding can move it to
                        // the end of its siblings.
                        viewGroup.addView(inner);
                    }
                }
                return;
            }
            case 1: {
                e2_2.a((e2_2) this.target);
                return;
            }
            case 2: {
                m1_2.c((m1_2) this.target);
                return;
            }
            case 3: {
                Ce.f((IronSourceError) this.target);
                return;
            }
            case 4: {
                el_2.a((el_2) this.target);
                return;
            }
            default: {
                // Any id other than 0 to 4, negative ones included, lands here and casts the
                // target to n43.
                m43.a((n43) this.target);
            }
        }
    }
}
