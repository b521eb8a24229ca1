/*
 * Reads SwordApplication.isBlocked on each call. When true, it passes the activity's
 * getNavController() result and a fixed string to e7.j_2.b. When false, it sets wallpapersState to
 * Boolean.TRUE. It returns Unit either way.
 */
package app.onboarding;

import org.landato.sword.MainActivity;
import org.landato.sword.SwordApplication;

public final class WallpapersClickAction implements kotlin.jvm.functions.Function0 {
   
   public final MainActivity activity;
   public final androidx.compose.runtime.MutableState wallpapersState;

   public WallpapersClickAction(MainActivity a, androidx.compose.runtime.MutableState state) {
      activity = a;
      wallpapersState = state;
   }
   @Override
   public final Object invoke() {
      boolean isBlocked = SwordApplication.isBlocked;
      if (isBlocked) {
         e7.j_2.b(activity.getNavController(), "pzuotxWallpapersPpzuotx");
      } else {
         wallpapersState.setValue(Boolean.TRUE);
      }
      return kotlin.Unit.INSTANCE;
   }
}
