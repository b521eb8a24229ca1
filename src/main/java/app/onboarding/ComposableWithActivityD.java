/*
 * Two-argument callback holding a MainActivity; invoke casts its first argument to Composer and
 * calls ModScreenKt.showModScreen with the activity, that composer and flags from
 * RecomposeScopeImplKt.updateChangedFlags(1), returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ComposableWithActivityD implements kotlin.jvm.functions.Function2 {

    public final MainActivity nestedClass;

    public ComposableWithActivityD(MainActivity a, int b) {
        this.nestedClass = a;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        int changed;
        composer = (Composer) a;
        changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ModScreenKt.showModScreen(this.nestedClass, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
