/*
 * Zero-argument callback whose branch is fixed by kind at construction. Kind 0 passes the
 * activity's getNavController() result and a fixed string to e7.j_2.b. Any other kind calls
 * StartScreenKt.navigateToSubscriptions with the activity. Both branches return Unit.
 */
package app.onboarding;

import org.landato.sword.MainActivity;

public final class AboutOrStoreAction implements kotlin.jvm.functions.Function0 {
   
   public final int kind;

   public final MainActivity activity;

   public AboutOrStoreAction(MainActivity a, int b) {
      kind = b;
      activity = a;
   }

   @Override
   public final Object invoke() {
      int id = kind;
      MainActivity mainActivity = activity;
      switch (id) {
         case 0:
            e7.j_2.b(mainActivity.getNavController(), "pzuotxAboutPpzuotx");
            return kotlin.Unit.INSTANCE;
         default:
            StartScreenKt.navigateToSubscriptions(mainActivity);
            return kotlin.Unit.INSTANCE;
      }
   }
}
