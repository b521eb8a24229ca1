package app.core;

import androidx.activity.ComponentActivity;

import kotlin.Unit;

import com.inmobi.media.Fj;
import com.inmobi.media.ob_2;

import kotlin.jvm.functions.Function0;

public final class SwitchingSupplier
implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingSupplier(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    /**
     * kind picks the cast and the call. Kinds 0 to 2 are fixed; any other kind runs target as a
     * Function0 and returns the unit value.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Function0 function = (Function0)this.target;
                function.invoke();
                return Unit.INSTANCE;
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
        ComponentActivity stateHolder = (ComponentActivity)obj;
        // Kind 0 of SwitchingRunnable calls ComponentActivity.performDefaultBack with this holder.
        return new OnBackPressedDispatcher(new SwitchingRunnable(stateHolder, 0));
    }
}
