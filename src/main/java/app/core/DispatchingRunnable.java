/*
 * Runs one of five actions on a stored object, chosen by kind. Kinds 0 to 3 cast target to a
 * ComponentActivity, a v_2 controller, an AdActivity or a Vungle InterstitialAd. Any other kind
 * casts it to the AppMetrica e_2 type. Each branch makes a single call and returns nothing.
 */
package app.core;

import androidx.activity.ComponentActivity;

import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.maticoo.sdk.core.AdActivity;
import com.vungle.ads.InterstitialAd;

public final class DispatchingRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchingRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((io.appmetrica.analytics.impl.e_2)this.target).a();
                break;
            }
            case 3: {
                Object obj = this.target;
                InterstitialAd interstitialAd = (InterstitialAd)obj;
                VungleInterstitialAdapter.a(interstitialAd);
                break;
            }
            case 2: {
                Object obj = this.target;
                AdActivity.a((AdActivity)obj);
                break;
            }
            case 1: {
                Object obj = this.target;
                com.ironsource.sdk.controller.v_2.b((com.ironsource.sdk.controller.v_2)obj);
                break;
            }
            case 0: {
                Object obj = this.target;
                // This is the last case, so it needs no break; the switch ends here.
                ComponentActivity.k((ComponentActivity)obj);
            }
        }
    }
}
