/*
 * Function2 that renders a2.c0_2.b with the captured config and provider on the composer it is
 * invoked with. Unlike ComposeSectionLambda, it carries no item and passes am.k_2.i(1) as the last
 * argument.
 */
package app.ui.compose;

public final class SectionContentLambda implements kotlin.jvm.functions.Function2 {
    public final d1.e_2 config;
    public final a1.i_2 provider;

    public SectionContentLambda(d1.e_2 config, a1.i_2 provider, int flags) {
        this.config = config;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object composer, Object var) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) var).intValue();

        int i = am.k_2.i(1);

        a2.c0_2.b(this.config, this.provider, composer2, i);

        return kotlin.Unit.INSTANCE;
    }
}
