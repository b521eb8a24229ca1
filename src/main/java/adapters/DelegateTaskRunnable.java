/*
 * Runs one of five deferred two-argument calls, chosen by an integer kind that is fixed at
 * construction. Each branch casts both stored objects to the types its target method expects. A
 * mismatched argument throws ClassCastException only when the task runs.
 */
package adapters;

import android.app.Activity;

import com.ironsource.adapters.pangle.rewarded.PangleRewardedAdapter;
import com.maticoo.sdk.video.exo.drm.u_2;
import com.maticoo.sdk.video.exo.drm.v_2;

import io.appmetrica.analytics.impl.X;
import io.appmetrica.analytics.impl.Zb;

import yads.l12;
import yads.m12;

public final class DelegateTaskRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Unlike the three-argument runnable, this constructor takes the kind first.
     */
    public DelegateTaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PangleRewardedAdapter.b((PangleRewardedAdapter) this.first, (Activity) this.second);
                return;
            case 1:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                        (com.mbridge.msdk.config.component.info.provider.subprovider.a_2) this.first,
                        (com.mbridge.msdk.config.component.info.provider.listener.a_2) this.second);
                return;
            case 2:
                Zb.a((Zb) this.first, (X) this.second);
                return;
            case 3:
                ((u_2) this.first).b((v_2) this.second);
                return;
            // Kind 4 and any value outside 0 to 3 land here.
            default:
                l12.a((l12) this.first, (m12) this.second);
                return;
        }
    }
}
