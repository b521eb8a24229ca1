/*
 * Holds one target and a tag as a Runnable; run casts the target as the tagged branch requires and
 * makes a single call, with tags outside 0 to 4 going to the default branch.
 */
package app.tasks2;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import app.playback.PlaybackController;

import com.ironsource.Bb;
import com.maticoo.sdk.core.imp.video.b_2;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.revenuecat.purchases.google.BillingWrapper;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ironsourceads.banner.BannerAdLoader;

public final class DispatchRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public DispatchRunnable(Object target, int i) {
        this.tag = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                BannerAdLoader.b((Bb) this.target);
                return;
            // commit writes synchronously, so this blocks the running thread until the preferences
            // are saved.
            case 1:
                ((SharedPreferences.Editor) this.target).commit();
                return;
            case 2:
                MoreOfferContainerView.b((MoreOfferContainerView) this.target);
                return;
            case 3:
                BillingWrapper.d((Function1) this.target);
                return;
            case 4:
                ((IUnityAdsInitializationListener) this.target).onInitializationComplete();
                return;
            default:
                // Instead of acting inline, this posts a new b_2 built from the controller onto
                // the controller's handler, so that work runs later on the handler's thread.
                PlaybackController holder = (PlaybackController) this.target;
                holder.handler.post(new b_2(holder));
                return;
        }
    }
}
