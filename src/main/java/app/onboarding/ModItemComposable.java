package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.pzuotxmodel.Mod;

/**
 * Renders one mod item and passes the stored click action through. The flags are always
 * am.k_2.i(1).
 */
public final class ModItemComposable implements jl.p_2 {

    public final Mod mod;

    public final jl.a_2 onClick;

    public ModItemComposable(Mod mod, jl.a_2 onClick, int changed) {
        this.mod = mod;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object a, Object b) {

        Composer composer = (Composer) a;
        int changed = am.k_2.i(1);

        CollectionScreenKt.modItem(mod, this.onClick, composer, changed);
        return vk.e0_2.a;
    }
}
