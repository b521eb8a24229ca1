/*
 * Supplies a value on demand through Function0.invoke, with the branch chosen by kind. Kinds 1 and
 * 2 return whatever Fj.l or Yc.b produce for target. Kind 3 maps a ValueHolder's value through
 * that holder's own mapper. A target of the wrong type fails with ClassCastException only when
 * invoke runs.
 */
package app.core;

import kotlin.Unit;

import com.inmobi.media.Fj;
import com.inmobi.media.Yc;

import kotlin.jvm.functions.Function0;

import values.ValueHolder;
import values.ValueMapper;

public final class ProvidingSupplier
implements Function0 {
    public final int kind;
    public final Object target;

    public ProvidingSupplier(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        // Kind 0 creates a DispatcherCallback inner instance bound to the dispatcher in target. Unlisted
        // kinds run target and return the unit value.
        switch (this.kind) {
            default: {
                Function0 function = (Function0)this.target;
                function.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Object object = this.target;
                ValueHolder holder = (ValueHolder)object;
                ValueMapper mapper = holder.mapper;
                Object value = holder.value;
                // A null value is rejected with IllegalArgumentException before the mapper is
                // called, so map never receives null.
                if (value == null) {
                    String message = "Value should be initialized";
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
                    throw illegalArgumentException;
                }
                return mapper.map(holder, value);
            }
            case 2: {
                Object obj = this.target;
                return Yc.b((Yc)obj);
            }
            case 1: {
                Object obj = this.target;
                return Fj.l((Fj)obj);
            }
            case 0: 
        }
        Object obj = this.target;
        OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher)obj;
        // Each call creates a new inner instance, tied to this dispatcher through its
        // outer-instance reference.
        return onBackPressedDispatcher.new DispatcherCallback();
    }
}
