/*
 * Zero-argument callback that passes the activity's getNavController() result and a fixed string
 * to e7.j_2.b on each call, returning Unit.
 */
package app.onboarding;

import org.landato.sword.MainActivity;

public final class OpenListAction implements kotlin.jvm.functions.Function0 {
   
   public final MainActivity activity;
   public OpenListAction(MainActivity activity) {
      this.activity = activity;
   }
   @Override
   public final Object invoke() {
      e7.j_2.b(activity.getNavController(), "pzuotxListPpzuotx");
      return kotlin.Unit.INSTANCE;
   }
}
