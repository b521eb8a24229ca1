package app.onboarding;

import org.landato.sword.MainActivity;
import org.landato.sword.SwordApplication;

public final class SkinsClickAction implements jl.a_2 {
   
   public final MainActivity activity;
   public final q0.q1_2 skinState;

   public SkinsClickAction(MainActivity activity, q0.q1_2 state) {
      this.activity = activity;
      this.skinState = state;
   }
   @Override
   public final Object invoke() {
      // When blocked, this navigates to the skins route. Otherwise it only sets skinState to true.
      boolean isBlocked = SwordApplication.isBlocked;
      if (isBlocked) {
         e7.j_2.b(activity.getNavController(), "pzuotxSkinsPpzuotx");
      } else {
         skinState.setValue(Boolean.TRUE);
      }
      return vk.e0_2.a;
   }
}
