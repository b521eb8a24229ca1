/*
 * Two-argument callback holding a MainActivity; invoke casts its first argument to Composer and
 * calls MainMenuKt.MainBottomBar with the activity, that composer and am.k_2.i(1), returning Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ComposableWithActivityE implements kotlin.jvm.functions.Function2 {
   
   public final MainActivity nestedClass;
   public ComposableWithActivityE(MainActivity nestedClass, int changed) {
      this.nestedClass = nestedClass;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      Composer composer = (Composer) a;
      int changed = am.k_2.i(1);
      MainMenuKt.MainBottomBar(nestedClass, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
