/*
 * Holds a value and an int index and forwards both, with the call's argument, to e_2.d when used
 * as q_2 or to wb0.c when used as of1. first is cast to a_2 or qd_2 accordingly, so only the
 * matching entry point works.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;

import yads.of1;
import yads.qd_2;
import yads.sd_2;
import yads.wb0;

public final class IndexedDispatchCallback implements q_2, of1 {
    public final Object first;
    /**
     * Kept as a primitive, so it needs no cast and goes unchanged to either helper.
     */
    public final int index;

    public IndexedDispatchCallback(Object obj, int i) {
        this.first = obj;
        this.index = i;
    }

    @Override
    public void a(Object obj) {
        e_2.d(
                (a_2) this.first,
                this.index,
                (c_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        wb0.c(
                (qd_2) this.first,
                this.index,
                (sd_2) obj);
    }
}
