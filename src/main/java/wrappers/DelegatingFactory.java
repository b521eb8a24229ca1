/*
 * One stored delegate serves three unrelated interfaces, and each method casts it to the type that
 * method needs. An instance therefore works only for the interface matching what it was built
 * with.
 */
package wrappers;

import com.maticoo.sdk.video.exo.offline.o_2;
import com.maticoo.sdk.video.exo.upstream.cache.n_2;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import com.google.gson.internal.ObjectConstructor;

import yads.gt2;
import yads.lw1;

public final class DelegatingFactory implements n_2, ObjectConstructor, gt2 {
    public final Object delegate;

    public DelegatingFactory(Object obj) {
        this.delegate = obj;
    }

    @Override
    public String a() {
        return lw1.a((lw1) this.delegate);
    }

    @Override
    public Object construct() {
        // The delegate must be a parameterized type whose first argument is a concrete Class. Such
        // a type yields an empty EnumSet, while a raw type, a type variable or a wildcard throws
        // JsonIOException.
        Type setType = (Type) this.delegate;
        if (setType instanceof ParameterizedType) {
            Type type = ((ParameterizedType) setType).getActualTypeArguments()[0];
            if (type instanceof Class) {
                return EnumSet.noneOf((Class) type);
            }
            throw new JsonIOException("Invalid EnumSet type: " + setType);
        }
        throw new JsonIOException("Invalid EnumSet type: " + setType);
    }

    @Override
    public void a(long j, long j2, long j3) {
        ((o_2) this.delegate).a(j, j2, j3);
    }
}
