/*
 * Wraps one delegate object that is cast differently for each interface method: display callbacks,
 * object construction, listener invocation or scheduler callbacks. The caller has to build it with
 * the object type that matches the interface it will be used through.
 */
package wrappers;

import android.view.Display;

import com.maticoo.sdk.video.exo.offline.j_2;
import com.maticoo.sdk.video.exo.scheduler.d_2;
import com.maticoo.sdk.video.exo.scheduler.f_2;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;

import yads.ei3;
import yads.of1;
import yads.we2;
import yads.xn0;
import yads.zh3;

public final class DelegatingHandler implements d_2, ObjectConstructor, zh3, of1 {
    public final Object delegate;

    public DelegatingHandler(Object obj) {
        this.delegate = obj;
    }

    public void a(Display display) {
        ei3 target = (ei3) delegate;
        target.a(display);
    }

    /**
     * Here the delegate must be a Class. The instance is allocated without running any
     * constructor, and any failure is rethrown with a hint naming that class.
     */
    @Override
    public Object construct() {
        Class<?> clazz = (Class<?>) delegate;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(clazz);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Unable to create instance of " +
                            clazz +
                            ". Registering an InstanceCreator" +
                            " or a TypeAdapter for this type, or adding a no-args" +
                            " constructor may fix this problem.",
                    e);
        }
    }

    @Override
    public void invoke(Object obj) {
        // The argument is cast before delegation, so a wrongly typed object fails here rather than
        // inside the delegate.
        final we2 it = (we2) obj;
        ((xn0) this.delegate).b(it);
    }

    @Override
    public void a(f_2 source, int i) {
        ((j_2) this.delegate).a(source, i);
    }
}
