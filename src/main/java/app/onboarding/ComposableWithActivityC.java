/*
 * Two-argument callback holding a MainActivity; invoke casts its first argument to Composer and
 * calls CollectionScreenKt.showCollectionScreen with the activity, that composer and flags from
 * RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.onboarding;

import androidx.compose.runtime.Composer;

import org.landato.sword.MainActivity;

public final class ComposableWithActivityC implements kotlin.jvm.functions.Function2 {
   
   public final MainActivity nestedClass;
   public ComposableWithActivityC(MainActivity nestedClass, int changed) {
      this.nestedClass = nestedClass;
   }
   @Override
   public final Object invoke(Object a, Object b) {
      Composer composer = (Composer) a;
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
      CollectionScreenKt.showCollectionScreen(nestedClass, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
