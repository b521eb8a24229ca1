/*
 * Zero-argument callback that, at call time, looks up the AssetsWallaperD at index pagerState.i()
 * in the ArrayList held by wallpapersState. It passes that entry's path, with the activity, to
 * ActivityUtilsKt.saveAssetImage.
 */
package app.onboarding;

import java.util.ArrayList;

import org.landato.sword.MainActivity;
import org.landato.sword.pzuotxmodel.AssetsWallaperD;

import main.ActivityUtilsKt;

public final class WallpaperSelectAction implements kotlin.jvm.functions.Function0 {
   
   public final MainActivity activity;
   public final j0.e1_2 pagerState;
   public final androidx.compose.runtime.MutableState wallpapersState;

   public WallpaperSelectAction(MainActivity a, j0.b_2 pager, androidx.compose.runtime.MutableState state) {
      activity = a;
      pagerState = pager;
      wallpapersState = state;
   }
   @Override
   public final Object invoke() {
      // ArrayList.get throws IndexOutOfBoundsException when i() is negative or not below the list
      // size, as with any i() on an empty list.
      String path = ((AssetsWallaperD)((ArrayList)wallpapersState.getValue()).get(pagerState.i())).getPath();
      ActivityUtilsKt.saveAssetImage(activity, path);
      return kotlin.Unit.INSTANCE;
   }
}
