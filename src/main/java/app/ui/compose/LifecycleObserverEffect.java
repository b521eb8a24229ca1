/*
 * Disposable-effect body that, each time it runs, creates a SelectionLifecycleObserver for the
 * item and selection list and registers it through addObserver on item.i.j. It returns an
 * ItemScreens.ObserverDisposal holding that same item and observer as the effect's result.
 */
package app.ui.compose;

import e7.g_2;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverEffect implements Function1 {
    public final g_2 item;
    public final boolean addEagerly;
    public final List selection;

    public LifecycleObserverEffect(g_2 item, List selection, boolean addEagerly) {
        this.item = item;
        this.addEagerly = addEagerly;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object effectScope) {
        androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) effectScope;

        SelectionLifecycleObserver observer = new SelectionLifecycleObserver(this.item, this.selection, this.addEagerly);
        this.item.i.j.addObserver(observer);

        return new ItemScreens.ObserverDisposal(this.item, observer);
    }
}
