// Stand-in for Navigation Compose's dialog host pieces under the readable names app/ui/compose's
// merged lambdas use (DialogNavigator = ItemHost, DialogHost/PopulateVisibleList = ItemScreens, the
// entry's effect disposals, the slider coroutine): the navigation stand-in has no dialog
// destinations, so nothing calls them; declarations with the called members only.
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import e7.g_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DialogNavigator: its dialog entries. */
open class ItemHost {
    /** Pops the entry. */
    open fun remove(entry: g_2, saveState: Boolean) {}
}

object ItemScreens {
    /** Keeps the visible entries in step with their lifecycles. */
    @JvmStatic fun itemList(items: List<*>, selection: Collection<*>, composer: Composer, changed: Int) {}

    /** Draws the navigator's dialogs. */
    @JvmStatic fun itemHost(host: ItemHost, composer: Composer, changed: Int) {}

    /** Removes the entry's observer on dispose. */
    class ObserverDisposal(val item: g_2, val observer: androidx.lifecycle.LifecycleObserver) : DisposableEffectResult {
        override fun dispose() { item.i.j?.removeObserver(observer) }
    }
}

/** Removes the entry from the list and reports the dialog gone on dispose. */
class AdContent(val list: MutableList<Any?>, val item: g_2, val host: ItemHost) : DisposableEffectResult {
    override fun dispose() { list.remove(item) }
}

/** A callback a state-forwarding effect holds (declaration). */
open class AdCallback

/** Disposal of a state-forwarding effect (declaration). */
class StateCallbackDisposal(val state: q0.r3_2, val callback: AdCallback) : DisposableEffectResult {
    override fun dispose() {}
}

object SliderEffects {
    /** The slider's update coroutine (declaration: completes at once). */
    class UpdateBlock(val value: Float, val state: z.i0_2, val item: g_2, completion: Continuation<*>?) :
        (CoroutineScope, Continuation<Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
    }
}
