/*
 * Runs one of ten fixed actions on a single stored object, chosen by an integer kind set at
 * construction. run() casts target to the type that kind expects and passes it to one static or
 * instance call of that type; kinds 0 through 9 have their own branches and any other value takes
 * the default branch. The constructor checks nothing, so a target whose type does not match its
 * kind fails with ClassCastException only when run() executes.
 */
package app.core;

import androidx.activity.ComponentActivity;

import com.applovin.impl.c2_2;
import com.applovin.impl.m2_2;
import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.adapters.inmobi.interstitial.InMobiInterstitialAdapter;
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker;
import com.unity3d.services.banners.BannerView;

import kotlin.jvm.functions.Function0;

public final class ActionRunnable
implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0 to 9, including a negative one, lands in
     * the default InMobi branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Reached for every kind outside 0 to 9, so the target must then be an
            // InMobiInterstitial.
            default: {
                InMobiInterstitialAdapter.a((InMobiInterstitial)this.target);
                return;
            }
            case 9: {
                Object object = this.target;
                TestSuiteActivity.c((TestSuiteActivity)object);
                return;
            }
            case 8: {
                Object object = this.target;
                YandexBannerAdapter.b((YandexBannerAdapter)object);
                return;
            }
            case 7: {
                Object object = this.target;
                ((com.maticoo.sdk.video.exo.source.f0_2)object).j();
                return;
            }
            case 6: {
                Object object = this.target;
                BannerView.a((BannerView)object);
                return;
            }
            case 5: {
                Object object = this.target;
                // Here the target is a Function0 handed to DiagnosticsTracker.
                DiagnosticsTracker.a((Function0)object);
                return;
            }
            case 4: {
                Object object = this.target;
                com.mbridge.msdk.config.component.status.b_2.a((com.mbridge.msdk.config.component.status.b_2)object);
                return;
            }
            case 3: {
                Object object = this.target;
                com.velvovik.adapters.exchange.rendering.models.i_2 drawTracker = (com.velvovik.adapters.exchange.rendering.models.i_2)object;
                // The pre-draw callback is skipped while flag j is set; when the flag is clear,
                // each run() calls onPreDraw once.
                if (!drawTracker.j) {
                    drawTracker.a.onPreDraw();
                }
                return;
            }
            case 2: {
                Object object = this.target;
                m2_2.c((com.applovin.impl.sdk.l_2)object);
                return;
            }
            case 1: {
                Object object = this.target;
                c2_2.J((c2_2)object);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the ComponentActivity
            // call below; every other case returns first.
            case 0: 
        }
        Object object = this.target;
        ComponentActivity componentActivity = (ComponentActivity)object;
        ComponentActivity.h(componentActivity);
    }
}
