/*
 * Holds one target and a tag as a Runnable; run casts the target as the tagged branch requires and
 * makes one call, with tags outside 0 to 6 reaching the default branch. Unlike the two-argument
 * runnables, its constructor takes the target first and the tag second. Only tag 3 has inline
 * logic, which reveals a close control on the owner's view object.
 */
package app.callbacks;

import android.view.View;

import app.coroutines.Resumable;
import app.lambdas.NullaryFunction;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.n4_2;
import com.velvovik.internal.content.j_2;
import com.ironsource.gg_2;
import com.maticoo.sdk.om.OmSession;
import com.vungle.ads.internal.ui.z_2;

import yads.ae_2;

public final class DelayedAction implements Runnable {
    public final int tag;
    public final Object target;

    public DelayedAction(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                z_2.a(true, (z_2) this.target);
                return;
            case 1:
                MaxAdViewImpl.n((MaxAdViewImpl) this.target);
                return;
            case 2:
                n4_2.s((n4_2) this.target);
                return;
            case 3:
                com.velvovik.adapters.exchange.rendering.views.interstitial.d_2 owner = (com.velvovik.adapters.exchange.rendering.views.interstitial.d_2) this.target;
                // Only failures inside this block are caught and logged; the cast of the target
                // above still throws if its type is wrong.
                try {
                    com.velvovik.adapters.exchange.rendering.views.interstitial.e_2 interstitialView = owner.b;
                    // When w is set, k is made visible; otherwise l is shown if present, and with
                    // no l the field s is set to 0 instead.
                    if (interstitialView.w) {
                        interstitialView.k.setVisibility(0);
                    } else {
                        View view = interstitialView.l;
                        if (view != null) {
                            view.setVisibility(0);
                        } else {
                            interstitialView.s = 0;
                        }
                    }
                } catch (Exception e) {
                    int i = com.velvovik.adapters.exchange.rendering.views.interstitial.e_2.H;
                    // The log call receives the exception, a message builder that starts with the
                    // failure text, and a fixed tag string.
                    com.velvovik.adapters.exchange.rendering.interstitial.c_2.d(e,
                            new StringBuilder("Failed to render custom close icon: "), "zr");
                }
                return;
            case 4:
                ((j_2) this.target).j0();
                return;
            case 5:
                gg_2.d((NullaryFunction) this.target);
                return;
            case 6:
                OmSession.a((OmSession) this.target);
                return;
            default:
                ae_2.a((Resumable) this.target);
                return;
        }
    }
}
