/*
 * Produces a value or a side effect on demand through Function0.invoke, with the branch chosen by
 * kind. Kind 0 returns ComponentActivity.c for an activity, and kind 1 returns Lc.a for a Zc. Kind
 * 2 collects the descriptors of a generated serializer's type parameters, and kind 3 sets a
 * MutableState to false. Any other kind navigates a MainActivity's nav controller to a fixed
 * route. The side-effect branches return the unit value.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import com.inmobi.media.Lc;
import com.inmobi.media.Zc;

import descriptors.DescriptorArrays;
import descriptors.GeneratedDescriptor;
import descriptors.TypedSerializer;

import e7.j_2;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import org.landato.sword.MainActivity;

import serialization.Serializer;

public final class RoutingSupplier
implements Function0 {
    public final int kind;
    public final Object target;

    public RoutingSupplier(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * Fixes kind 3 with the state as target, so invoke writes false into it.
     */
    public RoutingSupplier(MainActivity activity, MutableState mutableValue) {
        this.kind = 3;
        this.target = mutableValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Object object = this.target;
                MainActivity mainActivity = (MainActivity)object;
                String route = "pzuotxOnboarding3Ppzuotx";
                j_2.b(mainActivity.getNavController(), route);
                return Unit.INSTANCE;
            }
            case 3: {
                Object object = this.target;
                MutableState mutableValue = (MutableState)object;
                Boolean value = false;
                mutableValue.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Object object = this.target;
                TypedSerializer generatedSerializer = ((GeneratedDescriptor)object).generatedSerializer;
                Serializer[] serializers;
                ArrayList list;
                // A missing generated serializer and a null parameter array both yield a null
                // list. An empty array yields an empty list.
                if (generatedSerializer != null && (serializers = generatedSerializer.typeParametersSerializers()) != null) {
                    list = new ArrayList(serializers.length);
                    for (Serializer serializer : serializers) {
                        // Adds one descriptor per parameter serializer, in the array's order.
                        list.add(serializer.getDescriptor());
                    }
                } else {
                    list = null;
                }
                return DescriptorArrays.compact(list);
            }
            case 1: {
                Object obj = this.target;
                return Lc.a((Zc)obj);
            }
            case 0: 
        }
        Object obj = this.target;
        return ComponentActivity.c((ComponentActivity)obj);
    }
}
