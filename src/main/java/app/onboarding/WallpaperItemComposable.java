/*
 * Two-argument callback bound to one AssetsWallaperD and a selected flag, both final. Invoke casts
 * the first argument to Composer and calls WallpaperScreens.WallpaperPreview with them, that
 * composer and am.k_2.i(1), returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.pzuotxmodel.AssetsWallaperD;

public final class WallpaperItemComposable implements kotlin.jvm.functions.Function2 {

    public final AssetsWallaperD wallpaper;

    public final boolean selected;

    public WallpaperItemComposable(AssetsWallaperD wallpaper, boolean selected, int changed) {
        this.wallpaper = wallpaper;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer;
        int changed;

        composer = (Composer) a;

        changed = am.k_2.i(1);

        WallpaperScreens.WallpaperPreview(this.wallpaper, selected, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
