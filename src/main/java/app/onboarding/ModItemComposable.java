/*
 * Binds a Mod and a zero-argument callback at construction. Each invoke casts its first argument
 * to Composer and forwards both, unchanged, to CollectionScreenKt.modItem, returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.pzuotxmodel.Mod;

/**
 * Renders one mod item and passes the stored click action through. The flags are always
 * androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ModItemComposable implements kotlin.jvm.functions.Function2 {

    public final Mod mod;

    /**
     * Not called here; the same instance is handed to CollectionScreenKt.modItem on every invoke.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    public ModItemComposable(Mod mod, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.mod = mod;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {

        Composer composer = (Composer) a;
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        CollectionScreenKt.modItem(mod, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
