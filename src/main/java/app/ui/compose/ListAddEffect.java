/*
 * Disposable-effect body: when the effect starts, it appends the captured item to the snapshot
 * state list, so composables reading that list see it. It then returns an AdContent built from the
 * same list, item and host as the effect's result.
 */
package app.ui.compose;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import e7.g_2;
import kotlin.jvm.functions.Function1;

public final class ListAddEffect implements Function1 {
    public final SnapshotStateList list;
    public final g_2 item;
    public final ItemHost content;

    public ListAddEffect(SnapshotStateList list, g_2 item, ItemHost content) {
        this.list = list;
        this.item = item;
        this.content = content;
    }

    @Override
    public final Object invoke(Object effectScope) {
        androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) effectScope;

        this.list.add(this.item);

        return new AdContent(this.list, this.item, this.content);
    }
}
