package app.core;

import base.UnitValue;

import com.inmobi.media.Fj;
import com.inmobi.media.ob_2;

import functions.NoArgFunction;

public final class SwitchingSupplier
implements NoArgFunction {
    public final int kind;
    public final Object target;

    public SwitchingSupplier(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * kind picks the cast and the call. Kinds 0 to 2 are fixed; any other kind runs target as a
     * NoArgFunction and returns the unit value.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                NoArgFunction function = (NoArgFunction)this.target;
                function.invoke();
                return UnitValue.VALUE;
            }
            case 2: {
                Object obj = this.target;
                return ob_2.a((ob_2)obj);
            }
            case 1: {
                Object obj = this.target;
                return Fj.a((Fj)obj);
            }
            case 0: 
        }
        Object obj = this.target;
        StateHolder stateHolder = (StateHolder)obj;
        int flags = StateHolder.flags;
        // Kind 0 of SwitchingRunnable calls StateHolder.performDefaultBack with this holder.
        return new OnBackPressedDispatcher(new SwitchingRunnable(stateHolder, 0));
    }
}
