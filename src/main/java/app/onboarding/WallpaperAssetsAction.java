/*
 * Returns, on each call, a new MutableState holding the wallpaper value read from
 * SwordApplication's getAssetsData() at that moment.
 */
package app.onboarding;

import org.landato.sword.SwordApplication;

public final class WallpaperAssetsAction implements kotlin.jvm.functions.Function0 {
   
   @Override
   public final Object invoke() {
      return androidx.compose.runtime.StateKt.mutableStateOf(SwordApplication.Companion.getAssetsData().getWallpaper());
   }
}
