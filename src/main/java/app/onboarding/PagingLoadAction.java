/*
 * Zero-argument callback whose three Object fields are read as different types depending on b.
 * With 0, it takes a j0.b_2, a scope and a MutableState holding an ArrayList, and launches
 * PagerAdvanceCoroutine with i() + 1 while i() is below the list's last index. Any other b takes a
 * t0.b_2, t0.k_2 and u0.e_2 and returns an f1.a_2 built from combined item lists and source.b().
 */
package app.onboarding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PagingLoadAction implements kotlin.jvm.functions.Function0 {
   
   public final int b;
   public final Object first;
   public final Object second;
   public final Object third;
   public PagingLoadAction(Object first, Object second, Object third, int b) {
      this.b = b;
      this.first = first;
      this.second = second;
      this.third = third;
   }
   @Override
   public final Object invoke() {
      switch(this.b) {
         case 0: {
            j0.b_2 pagerState = (j0.b_2) first;
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) second;
            androidx.compose.runtime.MutableState wallpapersState = (androidx.compose.runtime.MutableState) third;
            // With 3 wallpapers the bound is 2, so i() of 1 launches toward 2 and i() of 2
            // launches nothing.
            if (pagerState.i() < ((ArrayList)wallpapersState.getValue()).size() - 1) {
               int nextPage = pagerState.i() + 1;
               kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerAdvanceCoroutine(pagerState, nextPage, null));
            }
            return kotlin.Unit.INSTANCE;
         }
         default: {
            t0.b_2 anchor = (t0.b_2) first;
            t0.k_2 state = (t0.k_2) second;
            u0.e_2 source = (u0.e_2) third;
            // A null anchor skips this call; otherwise state.a gets state.c(anchor) minus state.t,
            // and offset reads state.t only afterwards.
            if (anchor != null) {
               state.a(state.c(anchor) - state.t);
            }
            int offset = state.t;
            Integer key = null;
            // key stays null when wk.t_2.Y yields null for leftItems; that null key is still
            // passed to source.d.
            List leftItems = f1.c_2.a(state, null, offset, null);
            f1.d_2 firstOrNull = (f1.d_2) wk.t_2.Y(leftItems);
            if (firstOrNull != null) {
               key = firstOrNull.c;
            }
            List rightItems = source.d(key);
            // Only with a non-null key and non-empty rightItems is rightItems rebuilt, as
            // wk.t_2.c0 of wk.t_2.J(rightItems, 1) and a collection holding a new f1.d_2 made from
            // lastItem's a and b plus key.
            if (key != null && !rightItems.isEmpty()) {
               f1.d_2 lastItem = (f1.d_2) wk.t_2.N(rightItems);
               List remaining = wk.t_2.J((Iterable) rightItems, 1);
               int a = lastItem.a;
               f1.s_2 b = lastItem.b;
               Collection ready = (Collection) b2.f_2.k(new f1.d_2(a, b, key));
               rightItems = wk.t_2.c0((Iterable) remaining, ready);
            }
            // rightItems, rebuilt or not, is combined with leftItems, and the result is paired
            // with source.b() in the returned f1.a_2.
            ArrayList items = wk.t_2.c0((Iterable) rightItems, (Collection) leftItems);
            boolean canScrollDown = source.b();
            return new f1.a_2(items, canScrollDown);
         }
      }
   }
}
