/*
 * Zero-argument callback that, while pagerState.i() is above 0, launches ScrollToPageCoroutine
 * with i() - 1 in the stored scope. It returns Unit without waiting; at 0 nothing is launched.
 */
package app.onboarding;

public final class PreviousPageAction implements kotlin.jvm.functions.Function0 {
   
   /**
    * Assigned from a j0.b_2 in the constructor, so the pager is used here through the j0.e1_2
    * type.
    */
   public final j0.e1_2 pagerState;

   public final kotlinx.coroutines.CoroutineScope coroutineScope;

   public PreviousPageAction(j0.b_2 a, kotlinx.coroutines.CoroutineScope scope) {
      pagerState = a;
      coroutineScope = scope;
   }
   @Override
   public final Object invoke() {
      j0.e1_2 state = pagerState;
      // With i() at 2 the coroutine receives 1.
      if (state.i() > 0) {
         int previousPage = state.i() - 1;
         ScrollToPageCoroutine scrollToPageCoroutine = new ScrollToPageCoroutine(state, previousPage, null);
         kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, scrollToPageCoroutine);
      }
      return kotlin.Unit.INSTANCE;
   }
}
