/*
 * Zero-argument callback that compares pagerState.i() with the last index of the ArrayList in
 * skinsState. When i() is below it, it launches AnimateToPageCoroutine with i() + 1 in the stored
 * scope. It returns Unit without waiting for the coroutine.
 */
package app.onboarding;

import java.util.ArrayList;

public final class NextPageAction implements kotlin.jvm.functions.Function0 {
   
   public final j0.b_2 pagerState;

   public final kotlinx.coroutines.CoroutineScope coroutineScope;

   public final androidx.compose.runtime.MutableState skinsState;

   public NextPageAction(j0.b_2 pager, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState state) {
      pagerState = pager;
      coroutineScope = scope;
      skinsState = state;
   }
   @Override
   public final Object invoke() {
      j0.b_2 state = pagerState;
      // Bound is size minus one: with 5 entries, i() of 3 launches toward 4, while i() of 4
      // launches nothing. The state value must be an ArrayList or the cast throws.
      if (state.i() < ((ArrayList)skinsState.getValue()).size() - 1) {
         int nextPage = state.i() + 1;
         AnimateToPageCoroutine animateToPageCoroutine = new AnimateToPageCoroutine(state, nextPage, null);
         kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, animateToPageCoroutine);
      }
      return kotlin.Unit.INSTANCE;
   }
}
