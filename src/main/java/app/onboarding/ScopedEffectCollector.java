/*
 * Two-argument callback with two modes fixed by the constructor used. Built from a MainActivity,
 * invoke passes its first argument as a Composer to UpdateDialog.UpdateContent. Built from an
 * a1.q_2, invoke inspects the second argument's runtime type and feeds it into that composition.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ScopedEffectCollector implements kotlin.jvm.functions.Function2 {
   
   // 0: update screen content, otherwise: effect collection for a composition
   public final int kind;
   public final Object target;
   /**
    * Sets kind 1, so invoke takes the default branch and target must be an a1.q_2.
    */
   public ScopedEffectCollector(a1.q_2 composition) {
      kind = 1;
      target = composition;
   }
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (kind) {
         case 0: {
            MainActivity activity = (MainActivity) target;
            Composer composer = (Composer) obj;
            UpdateDialog.UpdateContent(activity, composer, am.k_2.i(1));
            return kotlin.Unit.INSTANCE;
         }
         default: {
            a1.q_2 composition = (a1.q_2) target;
            // The three instanceof checks are independent, so an object matching several types
            // gets each treatment in turn.
            if (obj2 instanceof q0.k_2) {
               q0.k_2 effect = (q0.k_2) obj2;
               w.i0_2<q0.k_2> eventBuffer = composition.h;
               // composition.h is created on first need through w.u0_2.a() and stored back, so
               // later effects reuse the same buffer.
               if (eventBuffer == null) {
                  eventBuffer = w.u0_2.a();
                  composition.h = eventBuffer;
               }
               eventBuffer.j(effect);
               composition.f.b(effect);
            }
            if (obj2 instanceof q0.y2_2) {
               composition.d((q0.y2_2) obj2);
            }
            if (obj2 instanceof androidx.compose.runtime.f_2) {
               ((androidx.compose.runtime.f_2) obj2).d();
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }

   /**
    * Sets kind 0, so invoke casts target to MainActivity and its first argument to Composer.
    */
   public ScopedEffectCollector(MainActivity activity, int changed) {
      kind = 0;
      target = activity;
   }
}
