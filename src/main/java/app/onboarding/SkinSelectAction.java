package app.onboarding;

import java.util.ArrayList;

import org.landato.sword.MainActivity;
import org.landato.sword.model.SkinAsset;

import main.ActivityUtilsKt;

public final class SkinSelectAction implements jl.a_2 {
   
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
      // The current pager page indexes the skins list, which must be an ArrayList. A page past the
      // end throws IndexOutOfBoundsException.
      String path = ((SkinAsset)((ArrayList)skinsState.getValue()).get(pagerState.i())).getPath();
      ActivityUtilsKt.saveAssetImage(activity, path);
      return vk.e0_2.a;
   }
}
