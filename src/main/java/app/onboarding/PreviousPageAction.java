package app.onboarding;

public final class PreviousPageAction implements jl.a_2 {
   
   public final j0.e1_2 pagerState;

   public final vl.f0_2 coroutineScope;

   public PreviousPageAction(j0.b_2 a, vl.f0_2 scope) {
      pagerState = a;
      coroutineScope = scope;
   }
   @Override
   public final Object invoke() {
      j0.e1_2 state = pagerState;
      // Does nothing on page 0, so the target index never goes negative. For example, page 3
      // scrolls to 2.
      if (state.i() > 0) {
         int previousPage = state.i() - 1;
         SkinScreens.ScrollToPageCoroutine scrollToPageCoroutine = new SkinScreens.ScrollToPageCoroutine(state, previousPage, null);
         vl.f_2.c(coroutineScope, null, null, scrollToPageCoroutine, 3);
      }
      return vk.e0_2.a;
   }
}
