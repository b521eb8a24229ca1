/*
 * Two-argument callback holding a MainActivity; invoke casts its first argument to Composer and
 * calls MainScreen.showMainContent with the activity, that composer and am.k_2.i(1), returning
 * Unit.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ComposableWithActivityG implements kotlin.jvm.functions.Function2 {
   
   public final MainActivity nestedClass;
   public ComposableWithActivityG(MainActivity nestedClass, int changed) {
      this.nestedClass = nestedClass;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      Composer composer = (Composer) a;
      int changed = am.k_2.i(1);
      MainScreen.showMainContent(nestedClass, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
