/*
 * Implements several unrelated single-method interfaces in one class, each either forwarding to a
 * static helper or checking its argument directly. The kind set at construction is read only by
 * isValid(Object) and a_7, where it picks the branch; every other method ignores it.
 */
package media;

import android.os.Bundle;
import android.os.UserManager;

import com.maticoo.sdk.video.exo.c1_2;
import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.l_2;
import com.maticoo.sdk.video.exo.mediacodec.c0_2;
import com.maticoo.sdk.video.exo.mediacodec.d0_2;
import com.maticoo.sdk.video.exo.mediacodec.q_2;
import com.maticoo.sdk.video.exo.source.t0_2;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.po;

import java.util.List;

import yads.f73;
import yads.mq;
import yads.nq;
import yads.w11;
import yads.y11;

public final class CompositeValidator implements
        c0_2,
        k_2,
        ValueValidator,
        ListValidator,
        FunctionWithThrowable,
        mq,
        w11 {
    public final int kind;

    public CompositeValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int a_10(Object info) {
        return d0_2.b((q_2) info);
    }

    @Override
    public final Object apply(Object manager) {
        return po.a((UserManager) manager);
    }

    @Override
    public final boolean isValid(Object input) {
        // Kind 2 accepts zero and positive values, while every other kind accepts only positive
        // ones, so 0L is valid only for kind 2; the input is unboxed, so a null throws
        // NullPointerException.
        int kind = this.kind;
        Long value = (Long) input;
        switch (kind) {
            case 2: {
                return value >= 0L;
            }
            default:{
                return value > 0L;
            }
        }
    }

    @Override
    public final l_2 a_7(Bundle bundle) {
        // Kind 1 builds the result with t0_2.a; any other kind uses c1_2.a.
        switch (kind) {
            case 1: {
                return t0_2.a(bundle);
            }
            default:{
                return c1_2.a(bundle);
            }
        }
    }

    @Override
    public final boolean isValid(List list) {
        // Accepts any list with at least one element; an empty list fails.
        return list.size() >= 1;
    }

    @Override
    public final nq a(Bundle bundle) {
        return f73.a(bundle);
    }

    @Override
    public final boolean a(int first, int second, int third, int fourth, int fifth) {
        return y11.b(first, second, third, fourth, fifth);
    }
}
