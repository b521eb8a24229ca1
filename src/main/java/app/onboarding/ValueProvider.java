/*
 * Zero-argument callback returning Unit for kind 0 and, for any other kind, a new p0.s_2 on each
 * call.
 */
package app.onboarding;

public final class ValueProvider implements kotlin.jvm.functions.Function0 {
   
   public final int kind;

   public ValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return kotlin.Unit.INSTANCE;
         default:
            return new p0.s_2();
      }
   }
}
