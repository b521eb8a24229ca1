/*
 * Function2 that, when called with a composer, renders the captured item, config and provider by
 * passing them to a2.c0_2.a.
 */
package app.ui.compose;

import e7.g_2;

public final class ComposeSectionLambda implements kotlin.jvm.functions.Function2 {
    public final g_2 item;
    public final d1.e_2 config;
    public final a1.i_2 provider;

    public ComposeSectionLambda(g_2 ui, d1.e_2 config, a1.i_2 provider, int flags) {
        this.item = ui;
        this.config = config;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object composer, Object var) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) var).intValue();

        // The last argument to a2.c0_2.a comes from the fixed constant 0x181 through am.k_2.i, not
        // from the integer passed to invoke.
        int i = am.k_2.i(0x181);

        a2.c0_2.a(this.item, this.config, this.provider, composer2, i);

        return kotlin.Unit.INSTANCE;
    }
}
