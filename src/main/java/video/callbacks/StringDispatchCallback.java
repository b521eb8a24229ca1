/*
 * Holds two values behind three entry points, each casting them differently before forwarding. As
 * q_2 it calls e_2.a, as of1 it calls wb0.a, and as rw1 it calls lw1.a with the incoming string.
 * Only the entry point whose casts match the stored values can run; the others throw
 * ClassCastException.
 */
package video.callbacks;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.v2_2;

import yads.lw1;
import yads.of1;
import yads.qd_2;
import yads.rw1;
import yads.sd_2;
import yads.ve2;
import yads.wb0;

public final class StringDispatchCallback implements q_2, rw1, of1 {
    public final Object first;
    public final Object second;

    public StringDispatchCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void a(Object obj) {
        e_2.a(
                (a_2) this.first,
                (v2_2) this.second,
                (c_2) obj);
    }

    @Override
    public void invoke(Object obj) {
        // Here first must be a qd_2 and second a ve2, with the argument cast to sd_2.
        wb0.a(
                (qd_2) this.first,
                (ve2) this.second,
                (sd_2) obj);
    }

    @Override
    public void a(String str) {
        // first must be an lw1 and second a String; the incoming str is passed as the third
        // argument.
        lw1.a(
                (lw1) this.first,
                (String) this.second,
                str);
    }
}
