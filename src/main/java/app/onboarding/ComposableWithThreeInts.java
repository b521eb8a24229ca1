/*
 * Two-argument callback that keeps a MainActivity and three ints. Given a Composer as first
 * argument, it calls MainMenuKt.MainMenuHeader with the activity, the ints in constructor order,
 * the composer and am.k_2.i(3505), returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ComposableWithThreeInts implements kotlin.jvm.functions.Function2 {
   
   public final MainActivity activity;
   /**
    * The three ints are final, so every invoke passes the values fixed at construction.
    */
   public final int firstArg;
   public final int secondArg;
   public final int thirdArg;
   public ComposableWithThreeInts(MainActivity activity, int firstArg, int secondArg, int thirdArg, int changed) {
      this.activity = activity;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
      this.thirdArg = thirdArg;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      Composer composer = (Composer) a;
      int changed = am.k_2.i(3505);
      MainMenuKt.MainMenuHeader(activity, firstArg, secondArg, thirdArg, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
