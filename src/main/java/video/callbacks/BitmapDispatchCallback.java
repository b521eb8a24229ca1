/*
 * Holds two untyped values and, depending on which interface method is called, casts them to the
 * types that method needs. It then forwards them with the call's argument to one static helper.
 * The same pair is read as different types by each entry point, so only the entry point that
 * matches how the object was built works; the others throw ClassCastException.
 */
package video.callbacks;

import android.graphics.Bitmap;

import com.maticoo.sdk.video.exo.analytics.a_2;
import com.maticoo.sdk.video.exo.analytics.c_2;
import com.maticoo.sdk.video.exo.analytics.e_2;
import com.maticoo.sdk.video.exo.text.d_2;
import com.maticoo.sdk.video.exo.util.q_2;

import yads.am1;
import yads.o21;
import yads.of1;
import yads.p21;
import yads.qd_2;
import yads.s21;
import yads.sd_2;
import yads.wb0;

public final class BitmapDispatchCallback implements q_2, o21, of1 {
    public final Object first;
    public final Object second;

    public BitmapDispatchCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * first is cast to p21 and second to s21, and both go with the bitmap to s21.a.
     */
    public void a(Bitmap bitmap) {
        s21.a(
                (p21) this.first,
                (s21) this.second,
                bitmap);
    }

    @Override
    public void invoke(Object obj) {
        // Here first must be a qd_2 and second an am1, with the argument cast to sd_2.
        wb0.a(
                (qd_2) this.first,
                (am1) this.second,
                (sd_2) obj);
    }

    @Override
    public void a(Object obj) {
        // This entry point reads first as a_2 and second as d_2, passing the argument as c_2.
        e_2.a(
                (a_2) this.first,
                (d_2) this.second,
                (c_2) obj);
    }
}
