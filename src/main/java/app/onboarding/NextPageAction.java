package app.onboarding;

import java.util.ArrayList;

public final class NextPageAction implements jl.a_2 {
   
   public final j0.b_2 pagerState;

   public final vl.f0_2 coroutineScope;

   public final androidx.compose.runtime.MutableState skinsState;

   public NextPageAction(j0.b_2 pager, vl.f0_2 scope, androidx.compose.runtime.MutableState state) {
      pagerState = pager;
      coroutineScope = scope;
      skinsState = state;
   }
   @Override
   public final Object invoke() {
      j0.b_2 state = pagerState;
      // Stops at the last skin. With 5 skins the last index is 4, so page 4 does nothing. An empty
      // list gives -1 and never advances.
      if (state.i() < ((ArrayList)skinsState.getValue()).size() - 1) {
         int nextPage = state.i() + 1;
         SkinScreens.AnimateToPageCoroutine animateToPageCoroutine = new SkinScreens.AnimateToPageCoroutine(state, nextPage, null);
         vl.f_2.c(coroutineScope, null, null, animateToPageCoroutine, 3);
      }
      return vk.e0_2.a;
   }
}
