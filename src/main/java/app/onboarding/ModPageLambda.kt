/*
 * One function object whose kind decides how payload is read. Kind 0 treats payload as a
 * LifecycleOwner, registers a GuideObserver for the activity and returns a
 * GuideLifecycleObserverDisposable over both. Any other kind treats payload as a Mod and adds five
 * items, in order, to an h0.h0_2 scope.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod as pzuotxMod

class ModPageLambda(
    val payload: Any?,
    val activity: MainActivity,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val owner = payload as LifecycleOwner
                p as q0.g0_2
                val observer = GuideObserver(activity = activity)
                owner.lifecycle.addObserver(observer)
                GuideLifecycleObserverDisposable(owner = owner, observer = observer)
            }
            else -> {
                val mod = payload as pzuotxMod
                val scope = p as h0.h0_2
                scope.a(ModPageSingletons.topItem)
                val actionItem = ImageListItem2(mod = mod)
                // The two per-mod items are wrapped by a1.i_2 with the fixed numbers -1430198329
                // and 2010229509, and the three singleton items sit before, between and after
                // them.
                scope.a(a1.i_2(-1430198329, actionItem, true))
                scope.a(ModPageSingletons.middleItem)
                val downloadItem = ModDownloadButtonItem(activity = activity, mod = mod)
                scope.a(a1.i_2(2010229509, downloadItem, true))
                scope.a(ModPageSingletons.bottomItem)
                Unit
            }
        }
    }
}
