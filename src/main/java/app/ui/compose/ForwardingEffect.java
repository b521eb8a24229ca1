/*
 * Effect callback whose result depends on kind. Kind 0 wraps the target state and an AdCallback
 * into a StateCallbackDisposal and returns it. Any other kind adds the effect scope, paired with
 * the argument, to the target holder's c collection and returns Unit.
 */
package app.ui.compose;

import q0.m1_2;
import q0.r3_2;

public final class ForwardingEffect implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ForwardingEffect(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object effectScope) {
        // The casts follow kind, so target and argument must have the types that branch expects or
        // a ClassCastException is thrown.
        switch (kind) {
            case 0 -> {
                r3_2 state = (r3_2) target;
                AdCallback callback = (AdCallback) argument;
                androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) effectScope;

                return new StateCallbackDisposal(state, callback);
            }
            default -> {
                m1_2 holder = (m1_2) target;
                xl.v_2 subscription = (xl.v_2) argument;

                holder.c.add(new m1_2.a_2(effectScope, subscription));

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
