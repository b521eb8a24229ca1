/*
 * Two-argument callback fixed to one AssetsSkinD and a selected flag. Invoke casts its first
 * argument to Composer and calls SkinScreens.SkinPreview with the skin, the flag, the composer and
 * am.k_2.i(1), returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.pzuotxmodel.AssetsSkinD;

public final class SkinItemComposable implements kotlin.jvm.functions.Function2 {

    public final AssetsSkinD skin;

    public final boolean selected;

    public SkinItemComposable(AssetsSkinD skin, boolean selected, int changed) {
        this.skin = skin;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        int changed;
        composer = (Composer) a;
        changed = am.k_2.i(1);
        SkinScreens.SkinPreview(this.skin, this.selected, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
