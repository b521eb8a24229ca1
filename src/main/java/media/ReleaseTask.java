/*
 * Defers one of twelve single calls as a Runnable: the constructor stores a target and a kind, and
 * run casts the target to the type that kind expects and calls one method on it.
 */
package media;

import androidx.fragment.app.Fragment;

import com.applovin.impl.c2_2;
import com.inmobi.media.m1_2;
import com.inmobi.media.xi_2;
import com.ironsource.Ga;
import com.maticoo.sdk.core.imp.banner.BannerImp;
import com.revenuecat.purchases.common.offerings.OfferingsManager;

import io.appmetrica.analytics.impl.q2_2;

import kotlin.jvm.functions.Function0;

public final class ReleaseTask implements Runnable {
    public final int kind;
    /**
     * Must match kind, because run casts it without checking, so a mismatched pair throws
     * ClassCastException only when the task runs, not at construction.
     */
    public final Object target;

    public ReleaseTask(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run(){
        switch (kind){
            case 0:{
                ((com.maticoo.sdk.video.exo.mediacodec.f_2) target).b();
                return;
            }
            case 1:{
                Fragment.d((Fragment) target);
                return;
            }
            case 2:{
                c2_2.E((c2_2) target);
                return;
            }
            case 3:{
                m1_2.b((m1_2) target);
                return;
            }
            case 4:{
                xi_2.a((xi_2) target);
                return;
            }
            case 5:{
                Ga.e((Ga) target);
                return;
            }
            case 6:{
                BannerImp.e((BannerImp) target);
                return;
            }
            case 7:{
                // Kind 7 passes the target itself, a Function0, to OfferingsManager.a rather than
                // calling a method on it.
                OfferingsManager.a((Function0) target);
                return;
            }
            case 8:{
                ((dc.i_2.b_2)target).a();
                return;
            }
            case 9:{
                q2_2.a((q2_2) target);
                return;
            }
            case 10:{
                com.vungle.ads.internal.omsdk.c_2.a((com.vungle.ads.internal.omsdk.c_2) target);
                return;
            }
            // Reached by any kind outside 0 to 10, including negative values.
            default:{
                ((com.monetization.ads.exo.source.dash.i_2) target).f();
                return;
            }
        }
    }
}
