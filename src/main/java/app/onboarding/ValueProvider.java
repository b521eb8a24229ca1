package app.onboarding;

public final class ValueProvider implements jl.a_2 {
   
   public final int kind;

   public ValueProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kind 0 returns the shared vk.e0_2.a. Any other kind builds a new p0.s_2 on each call.
      switch (kind) {
         case 0:
            return vk.e0_2.a;
         default:
            return new p0.s_2();
      }
   }
}
