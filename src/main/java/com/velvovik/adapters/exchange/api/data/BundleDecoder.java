/*
 * Gives one shared implementation to several unrelated callback interfaces, with the kind code set
 * at construction choosing the branch each switched method takes. Its main work is in fromBundle,
 * which rebuilds either an s0_2 through its builder or an m0_2 from a parcelable list and a string
 * id. The isValid method applies numeric or string checks, and there are small static helpers for
 * hashing, joining strings and creating an h_2.
 */
package com.velvovik.adapters.exchange.api.data;

import android.net.Uri;
import android.os.Bundle;

import app.media.z_2;

import com.maticoo.sdk.video.exo.k_2;
import com.maticoo.sdk.video.exo.l_2;
import com.maticoo.sdk.video.exo.trackselection.u_2;
import com.yandex.div.internal.parser.JsonTopologicalSorting;
import com.yandex.div.internal.parser.ValueValidator;

import e5.n_2;

import eb.g_2;
import eb.l1_2;
import eb.r0_2;
import eb.s0_2;

import app.media.listener.b_2;

import fc.m0_2;

import java.util.ArrayList;

import vc.c_2;
import vc.m_2;

import vk.h_2;

import yads.tp0;
import yads.tv_2;
import yads.wb0;
import yads.wv1;
import yads.yp0;
import yads.yx0;

import ye.i0_2;
import ye.s_2;
import ye.t_2;

/**
 * The methods a_7, apply and a ignore kind; only fromBundle, invoke and isValid switch on it.
 */
public final class BundleDecoder implements g_2.a_2, m_2.a_2, ValueValidator, k_2, n_2.a_2, yx0, yp0 {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;

    public BundleDecoder(int kind) {
        this.kind = kind;
    }

    /**
     * Adds the seed to Long.hashCode(value), then multiplies, with int overflow wrapping; e.g.
     * seed 1, multiplier 31, value 5 gives (5 + 1) * 31 = 186.
     */
    public static int combineHash(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Hands value to d2.a_2.c first, then returns a new h_2 built without it.
     */
    public static h_2 create(String value) {
        d2.a_2.c(value);
        return new h_2();
    }

    @Override
    public l_2 a_7(Bundle bundle) {
        return u_2.a(bundle);
    }

    /**
     * Wraps the argument in a wb0; an argument that is not a tv_2 throws ClassCastException.
     */
    @Override
    public Object apply(Object value) {
        return new wb0((tv_2) value);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // Only kind 1 yields an s0_2; every other kind, including 0, takes the m0_2 path.
        switch (kind) {
            case 1:
                {
                    // Text fields are copied straight from the bundle, so absent keys leave them
                    // null.
                    s0_2.a_2 builder = new s0_2.a_2();
                    builder.a = bundle.getCharSequence(s0_2.K);
                    builder.b = bundle.getCharSequence(s0_2.L);
                    builder.c = bundle.getCharSequence(s0_2.M);
                    builder.d = bundle.getCharSequence(s0_2.N);
                    builder.e = bundle.getCharSequence(s0_2.O);
                    builder.f = bundle.getCharSequence(s0_2.P);
                    builder.g = bundle.getCharSequence(s0_2.Q);
                    byte[] byteArray = bundle.getByteArray(s0_2.T);
                    String key = s0_2.m0;
                    // Reading the int only when its key exists keeps an absent value null instead
                    // of getInt's 0.
                    Integer intValue = bundle.containsKey(key) ? Integer.valueOf(bundle.getInt(key)) : null;
                    // Cloning means later changes to the array returned by the bundle do not reach
                    // the builder.
                    builder.j = byteArray != null ? (byte[]) byteArray.clone() : null;
                    builder.k = intValue;
                    builder.l = (Uri) bundle.getParcelable(s0_2.U);
                    builder.x = bundle.getCharSequence(s0_2.f0);
                    builder.y = bundle.getCharSequence(s0_2.g0);
                    builder.z = bundle.getCharSequence(s0_2.h0);
                    builder.C = bundle.getCharSequence(s0_2.k0);
                    builder.D = bundle.getCharSequence(s0_2.l0);
                    builder.E = bundle.getCharSequence(s0_2.n0);
                    builder.G = bundle.getBundle(s0_2.q0);
                    key = s0_2.R;
                    // A nested entry is decoded through l1_2.c only when the key exists and its
                    // bundle is non-null; otherwise the builder field stays untouched.
                    if (bundle.containsKey(key)) {
                        Bundle nested = bundle.getBundle(key);
                        if (nested != null) {
                            builder.h = (l1_2) l1_2.c.fromBundle(nested);
                        }
                    }
                    key = s0_2.S;
                    if (bundle.containsKey(key)) {
                        Bundle nested = bundle.getBundle(key);
                        if (nested != null) {
                            builder.i = (l1_2) l1_2.c.fromBundle(nested);
                        }
                    }
                    // Primitive fields are assigned only when present, so a missing key keeps the
                    // builder's existing value rather than getInt's 0 or getBoolean's false.
                    key = s0_2.V;
                    if (bundle.containsKey(key)) {
                        builder.m = bundle.getInt(key);
                    }
                    key = s0_2.W;
                    if (bundle.containsKey(key)) {
                        builder.n = bundle.getInt(key);
                    }
                    key = s0_2.X;
                    if (bundle.containsKey(key)) {
                        builder.o = bundle.getInt(key);
                    }
                    key = s0_2.p0;
                    if (bundle.containsKey(key)) {
                        builder.p = bundle.getBoolean(key);
                    }
                    key = s0_2.Y;
                    if (bundle.containsKey(key)) {
                        builder.q = bundle.getBoolean(key);
                    }
                    key = s0_2.Z;
                    if (bundle.containsKey(key)) {
                        builder.r = bundle.getInt(key);
                    }
                    key = s0_2.a0;
                    if (bundle.containsKey(key)) {
                        builder.s = bundle.getInt(key);
                    }
                    key = s0_2.b0;
                    if (bundle.containsKey(key)) {
                        builder.t = bundle.getInt(key);
                    }
                    key = s0_2.c0;
                    if (bundle.containsKey(key)) {
                        builder.u = bundle.getInt(key);
                    }
                    key = s0_2.d0;
                    if (bundle.containsKey(key)) {
                        builder.v = bundle.getInt(key);
                    }
                    key = s0_2.e0;
                    if (bundle.containsKey(key)) {
                        builder.w = bundle.getInt(key);
                    }
                    key = s0_2.i0;
                    if (bundle.containsKey(key)) {
                        builder.A = bundle.getInt(key);
                    }
                    key = s0_2.j0;
                    if (bundle.containsKey(key)) {
                        builder.B = bundle.getInt(key);
                    }
                    key = s0_2.o0;
                    if (bundle.containsKey(key)) {
                        builder.F = bundle.getInt(key);
                    }
                    return new s0_2(builder);
                }
            default:
                {
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(m0_2.g);
                    s_2 items;
                    // A missing list falls back to i0_2.f instead of failing.
                    if (parcelableArrayList == null) {
                        t_2.b_2 ignored = t_2.c;
                        items = i0_2.f;
                    } else {
                        // Each parcelable is turned into an eb.m0_2 by c_2.a using eb.m0_2.q0.
                        items = c_2.a(eb.m0_2.q0, parcelableArrayList);
                    }
                    // An absent id becomes empty rather than null.
                    String id = bundle.getString(m0_2.h, "");
                    return new m0_2(id, (eb.m0_2[]) items.toArray(new eb.m0_2[0]));
                }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Both branches only cast the listener, so a listener of the wrong type throws
        // ClassCastException and nothing else happens.
        switch (kind) {
            case 2:
                {
                    ((b_2) listener).getClass();
                    return;
                }
            default:
                {
                    ((l5.b_2) listener).getClass();
                    return;
                }
        }
    }

    @Override
    public boolean isValid(Object value) {
        // Kind 6 accepts strictly positive doubles, so 0.0 fails, and kind 7 accepts non-negative
        // longs, so 0 passes; any other kind passes the string to JsonTopologicalSorting.a, and a
        // null value throws on unboxing or cast use.
        switch (kind) {
            case 6:
                return (Double) value > 0.0;
            case 7:
                return (Long) value >= 0L;
            default:
                return JsonTopologicalSorting.a((String) value);
        }
    }

    /**
     * Sets kind to 2 so invoke takes its b_2 branch; none of the arguments are stored.
     */
    public BundleDecoder(b_2.a_2 eventTime, r0_2 extra, int index) {
        this.kind = 2;
    }

    @Override
    public tp0[] a() {
        return wv1.a();
    }

    /**
     * Sets kind to 9, which no switch names, so fromBundle, invoke and isValid all take their
     * default branches; the arguments are not stored.
     */
    public BundleDecoder(l5.b_2.a_2 sourceInfo, z_2.a_2 playerInfo) {
        this.kind = 9;
    }
}
