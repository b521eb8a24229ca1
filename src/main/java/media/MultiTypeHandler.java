/*
 * Bundles many single-method interface implementations into one class, with kind choosing the
 * branch in isValid, invoke, a_7 and a_8, while the remaining overrides ignore kind and forward to
 * static helpers. Two static helpers stand apart: one adds a key to a set, and the other copies
 * encoded text into a char array, rethrowing any failure unchecked through rethrow$.
 */
package media;

import android.os.Bundle;

import com.ironsource.y5_2;
import com.maticoo.sdk.video.exo.extractor.l_2;
import com.maticoo.sdk.video.exo.extractor.ogg.e_2;
import com.maticoo.sdk.video.exo.extractor.v_2;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.mediacodec.c0_2;
import com.maticoo.sdk.video.exo.mediacodec.d0_2;
import com.maticoo.sdk.video.exo.mediacodec.q_2;
import com.maticoo.sdk.video.exo.source.s0_2;
import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;

import e5.n_2;

import eb.i1_2;
import eb.l0_2;

import app.media.listener.b_2;

import fc.p_2;
import fc.s_2;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.Set;

import vc.m_2;

import yads.dz;
import yads.f0_2;
import yads.pf1;
import yads.qd0;
import yads.sd0;
import yads.sd_2;
import yads.tp0;
import yads.wb0;
import yads.ws2;
import yads.xs2;
import yads.yp0;
import yads.zu0;

public final class MultiTypeHandler implements
        c0_2,
        m_2.a_2,
        k_2,
        ValueValidator,
        n_2.a_2,
        yp0,
        qd0,
        pf1,
        dz,
        l_2,
        v_2 {
    public final int kind;

    public static void addKeyToSet(y5_2 kvP, Set set) {
        set.add(kvP.b());
    }

    public static void copyBytesAsChars(String text, String charsetName, char[] chars, int offset, int length) {
        try {
            // The encoded bytes are read as big-endian two-byte chars, so an odd trailing byte is
            // dropped; "AB" in UTF-8 gives 2 bytes and thus one char, and asking for length 2
            // throws BufferUnderflowException.
            ByteBuffer.wrap(text.getBytes(charsetName)).asCharBuffer().get(chars, offset, length);
        } catch (final Throwable t) {
            throw rethrow$(t);
        }
    }

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores its arguments and always sets kind 10.
     */
    public MultiTypeHandler(l5.b_2.a_2 parent, boolean flag, int kind) {
        this.kind = 10;
    }

    /**
     * Ignores its arguments and sets kind 5, for which invoke does nothing.
     */
    public MultiTypeHandler(b_2.a_2 eventTime, p_2 info, s_2 data) {
        this.kind = 5;
    }

    @Override
    public final int a_10(Object info) {
        return d0_2.a((q_2) info);
    }

    public final void handleEvent(Object event){
        xs2.a((ws2) event);
    }

    @Override
    public final boolean isValid(Object value) {
        switch (kind) {
            case 7: {
                // Accepts a non-empty string that neither starts nor ends with a slash: "a/b"
                // passes, while "/a" and "/" fail.
                return ParsingValidatorsKt.doesMatch((String) value, "^(?!/)(.+)(?<!/)$");
            }
            case 8:
                return (Long) value >= 0L;
            default:
                return (Long) value >= 0L;
        }
    }

    @Override
    public final void invoke(Object event) {
        // Only kind 3 acts, reporting to the listener a player error built from codes 2 and 1003
        // around a timeout exception; every other kind returns without effect.
        switch (kind) {
            case 3:{
                i1_2.c_2 listener = (i1_2.c_2) event;
                final l0_2 timeout = new l0_2("Player release timed out.");
                listener.onPlayerError(new eb.n_2(2, timeout, 1003));
                return;
            }
            case 5: {
                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    public final com.maticoo.sdk.video.exo.l_2 a_7(Bundle bundle) {
        // Kinds 4 and 6 have their own factories; every other kind falls to offline.q_2.a.
        switch (kind) {
            case 4: {
                return s0_2.a(bundle);
            }
            case 6: {
                return com.maticoo.sdk.video.exo.text.b_2.a(bundle);
            }
            default:{
                return com.maticoo.sdk.video.exo.offline.q_2.a(bundle);
            }
        }
    }

    @Override
    public final Constructor a_8() throws ClassNotFoundException, NoSuchMethodException {
        // Kind 13 takes its constructor from sd0.c and other kinds from extractor.n_2.d, both
        // under the declared reflective exceptions.
        switch (kind) {
            case 13: {
                return sd0.c();
            }
            default:{
                return com.maticoo.sdk.video.exo.extractor.n_2.d();
            }
        }
    }

    @Override
    public final void a(Object element, zu0 value) {
        wb0.a((sd_2) element, value);
    }

    @Override
    public final com.maticoo.sdk.video.exo.extractor.q_2[] a_9() {
        return e_2.b();
    }

    @Override
    public final tp0[] a() {
        return f0_2.a();
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause; the return
     * type only lets callers write throw rethrow$(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T)t;
    }
}
