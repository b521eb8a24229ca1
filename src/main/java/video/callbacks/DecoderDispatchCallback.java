/*
 * Stores two values and forwards them, cast per entry point, to e_2.c when used as q_2 or to wb0.b
 * when used as of1. The call's argument always goes last. Only the entry point whose casts match
 * the stored values can run; the other throws ClassCastException.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.decoder.f_2;
import com.maticoo.sdk.video.exo.util.q_2;

import yads.of1;
import yads.qd_2;
import yads.sd_2;
import yads.wb0;

public final class DecoderDispatchCallback implements q_2, of1 {
    public final Object first;
    public final Object second;

    public DecoderDispatchCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(Object obj) {
        e_2.c(
                (a_2) this.first,
                (f_2) this.second,
                (c_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        // second must be a String here, whereas the q_2 entry point expects an f_2.
        wb0.b(
                (qd_2) this.first,
                (String) this.second,
                (sd_2) obj);
    }
}
