/*
 * Zero-argument callback that reads SwordApplication.isBlocked on each call. When true, it passes
 * the activity's getNavController() result and a fixed string to e7.j_2.b. Otherwise it sets
 * skinState to Boolean.TRUE.
 */
package app.onboarding;

import org.landato.sword.MainActivity;
import org.landato.sword.SwordApplication;

public final class SkinsClickAction implements kotlin.jvm.functions.Function0 {
   
   public final MainActivity activity;
   public final androidx.compose.runtime.MutableState skinState;

   public SkinsClickAction(MainActivity activity, androidx.compose.runtime.MutableState state) {
      this.activity = activity;
      this.skinState = state;
   }
   @Override
   public final Object invoke() {
      // Read per call, so a change to the static flag takes effect on the next invocation.
      boolean isBlocked = SwordApplication.isBlocked;
      if (isBlocked) {
         e7.j_2.b(activity.getNavController(), "pzuotxSkinsPpzuotx");
      } else {
         skinState.setValue(Boolean.TRUE);
      }
      return kotlin.Unit.INSTANCE;
   }
}
