/*
 * A two-argument callback with two behaviours picked by the constructor: mode 0 renders the mod
 * screen composable for the held activity, and mode 1 forwards the first argument to a wrapped
 * one-argument function.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.landato.sword.MainActivity;

public final class DelegatingLambda implements Function2 {
    public final int mode;
    public final Object target;

    /**
     * The changed argument is not stored; mode 0 always passes updateChangedFlags(1) instead.
     */
    public DelegatingLambda(MainActivity activity, int changed) {
    mode = 0;
    target = activity;}

    public DelegatingLambda(Function1 function) {
    mode = 1;
    target = function;}

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;

                Composer p1c = (Composer) p1;

                ModScreen2.Show(activity, p1c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }

            // Any mode other than 0 lands here; the second argument is dropped and the wrapped
            // function's own result is discarded.
            default: {
                Function1 function = (Function1) this.target;
                function.invoke(p1);
                return Unit.INSTANCE;
            }
        }
    }
}
