/*
 * Stores two values and forwards them with the call's argument to e_2.a when used as q_2, or to
 * wb0.a when used as of1. Each entry point casts the fields to its own types, so an instance works
 * only through the one that matches how it was built.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.source.p_2;
import com.maticoo.sdk.video.exo.util.q_2;

import yads.ht1;
import yads.of1;
import yads.qd_2;
import yads.sd_2;
import yads.wb0;

public final class SourceDispatchCallback implements q_2, of1 {
    public final Object first;
    public final Object second;

    public SourceDispatchCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(Object obj) {
        e_2.a(
                (a_2) this.first,
                (p_2) this.second,
                (c_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        // The same field second is read as ht1 here but as p_2 in the q_2 entry point.
        wb0.a(
                (qd_2) this.first,
                (ht1) this.second,
                (sd_2) obj);
    }
}
