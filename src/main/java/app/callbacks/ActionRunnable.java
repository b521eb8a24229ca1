/*
 * Carries a numeric tag plus two untyped arguments as one Runnable. When run, the tag picks a
 * branch that casts both arguments to that branch's types and makes exactly one call, either to a
 * static helper taking both or to a method on the first. Tags 0 to 5 have their own branches, and
 * every other value goes to the default branch. A mismatched argument type fails with
 * ClassCastException only when run, not when the object is built.
 */
package app.callbacks;

import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.impl.sdk.m_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.ironsource.Va;
import com.ironsource.ub_2;
import com.maticoo.sdk.video.exo.n1_2;
import com.unity3d.mediation.LevelPlayInitListener;
import com.vungle.ads.internal.ui.z_2;

import yads.kr2;
import yads.yk2;

public final class ActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run and is never range-checked.
     */
    public final int tag;

    public ActionRunnable(int i, Object obj, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.tag) {
            case 0:
                z_2.a((z_2) this.first, (WebView) this.second);
                return;
            case 1:
                m_2.d((m_2) this.first, (AppLovinBidTokenCollectionListener) this.second);
                return;
            case 2:
                ub_2.b((LevelPlayInitListener) this.first, (Va) this.second);
                return;
            case 3:
                com.mbridge.msdk.config.dynamic.utils.image.b_2.i((ImageView) this.first,
                        (com.mbridge.msdk.video.dynview.shape.a_2) this.second);
                return;
            case 4:
                ((n1_2) this.first).a((Pair) this.second);
                return;
            case 5:
                ((com.maticoo.sdk.video.exo.audio.w_2) this.first).b((String) this.second);
                return;
            default:
                yk2.a((yk2) this.first, (kr2) this.second);
                return;
        }
    }
}
