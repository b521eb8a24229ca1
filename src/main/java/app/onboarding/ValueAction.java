/*
 * Zero-argument callback chosen by kind. Kind 0 casts target to MainActivity and passes its
 * getNavController() result and a fixed string to e7.j_2.b, returning Unit. Any other kind returns
 * r8.h0_2.W applied to target.
 */
package app.onboarding;

import org.landato.sword.MainActivity;

public final class ValueAction implements kotlin.jvm.functions.Function0 {
   
   public final int kind;
   public final Object target;
   public ValueAction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            e7.j_2.b(((MainActivity) target).getNavController(), "pzuotxGuidePpzuotx");
            return kotlin.Unit.INSTANCE;
         default:
            return r8.h0_2.W((r8.h0_2) target);
      }
   }
}
