/*
 * Adapts one stored object to three callback interfaces: each override casts the delegate to its
 * own expected type and passes it, with the incoming argument, to a static helper. A delegate fits
 * only the methods whose cast matches it, and calling another throws ClassCastException.
 */
package media;

import com.velvovik.adapters.exchange.rendering.views.b_2;
import com.maticoo.sdk.video.exo.a0_2;
import com.maticoo.sdk.video.exo.m0_2;
import com.maticoo.sdk.video.exo.mediacodec.c0_2;
import com.maticoo.sdk.video.exo.mediacodec.d0_2;
import com.maticoo.sdk.video.exo.u1_2;
import com.maticoo.sdk.video.exo.util.q_2;
import com.maticoo.sdk.video.exo.z1_2;

import yads.of1;
import yads.pe2;
import yads.we2;
import yads.xn0;

public final class DelegatingCallback implements c0_2, b_2.a_2, ec.b_2.b_3, q_2, of1 {
    public final Object delegate;

    public DelegatingCallback(Object delegate){
        this.delegate = delegate;
    }

    @Override
    public final int a_10(Object info) {
        return d0_2.a((m0_2) delegate, (com.maticoo.sdk.video.exo.mediacodec.q_2) info);
    }

    @Override
    public final void invoke(Object event){
        xn0.h((pe2) this.delegate, (we2) event);
    }

    @Override
    public final void a(Object event){
        a0_2.g((u1_2) delegate, (z1_2) event);
    }
}
