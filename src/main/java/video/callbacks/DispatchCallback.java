/*
 * Stores two values and forwards them with the call's argument to e_2.a when used as q_2, or to
 * wb0.a when used as of1. Each entry point casts the fields to its own types, so an instance works
 * only through the one that matches.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.x1_2;

import yads.e93;
import yads.of1;
import yads.qd_2;
import yads.sd_2;
import yads.wb0;

public final class DispatchCallback implements q_2, of1 {

    public final Object first;
    public final Object second;

    public DispatchCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }


    @Override
    public void a(Object obj) {
        e_2.a(
                (a_2) this.first,
                (x1_2) this.second,
                (c_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        // The same field second is read as e93 here but as x1_2 in the q_2 entry point.
        wb0.a(
                (qd_2) this.first,
                (e93) this.second,
                (sd_2) obj);
    }
}
