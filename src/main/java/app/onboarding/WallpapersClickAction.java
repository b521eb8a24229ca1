package app.onboarding;

import org.landato.sword.MainActivity;
import org.landato.sword.SwordApplication;

public final class WallpapersClickAction implements jl.a_2 {
   
   public final MainActivity activity;
   public final q0.q1_2 wallpapersState;

   public WallpapersClickAction(MainActivity a, q0.q1_2 state) {
      activity = a;
      wallpapersState = state;
   }
   @Override
   public final Object invoke() {
      // When isBlocked is set, this navigates to the wallpapers route. Otherwise it sets
      // wallpapersState to true and does not navigate.
      boolean isBlocked = SwordApplication.isBlocked;
      if (isBlocked) {
         e7.j_2.b(activity.getNavController(), "pzuotxWallpapersPpzuotx");
      } else {
         wallpapersState.setValue(Boolean.TRUE);
      }
      return vk.e0_2.a;
   }
}
