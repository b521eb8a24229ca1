/*
 * Two-argument callback holding a MainActivity; invoke casts its first argument to Composer and
 * calls ModScreen.showModContent with the activity, that composer and am.k_2.i(1), returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ComposableWithActivityH implements kotlin.jvm.functions.Function2 {

    public final MainActivity nestedClass;

    public ComposableWithActivityH(MainActivity a, int b) {
        this.nestedClass = a;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        int changed;
        composer = (Composer) a;
        changed = am.k_2.i(1);
        ModScreen.showModContent(this.nestedClass, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
