/*
 * Zero-argument callback that takes the AssetsSkinD at index pagerState.i() in the ArrayList held
 * by skinsState. It passes that entry's getPath() result, with the activity, to
 * ActivityUtilsKt.saveAssetImage.
 */
package app.onboarding;

import java.util.ArrayList;

import org.landato.sword.MainActivity;
import org.landato.sword.pzuotxmodel.AssetsSkinD;

import main.ActivityUtilsKt;

public final class SkinSelectAction implements kotlin.jvm.functions.Function0 {
   
   public final MainActivity activity;
   public final j0.e1_2 pagerState;
   public final androidx.compose.runtime.MutableState skinsState;

   public SkinSelectAction(MainActivity a, j0.b_2 pager, androidx.compose.runtime.MutableState state) {
      activity = a;
      pagerState = pager;
      skinsState = state;
   }
   @Override
   public final Object invoke() {
      // List and index are read at call time; an i() outside 0 to size - 1, including any i() on
      // an empty list, makes ArrayList.get throw IndexOutOfBoundsException.
      String path = ((AssetsSkinD)((ArrayList)skinsState.getValue()).get(pagerState.i())).getPath();
      ActivityUtilsKt.saveAssetImage(activity, path);
      return kotlin.Unit.INSTANCE;
   }
}
