/*
 * Holds Compose callbacks of the mod pages: a restart that reruns ModScreen.showModContent, an
 * effect keeping a PageLifecycleObserver on the finish page's lifecycle while it shows, and a
 * disposable detaching the guide page's observer.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

/** Restart lambda of ModScreen.showModContent. */
class ModContentRestart(private val activity: MainActivity, private val parent: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // As in MainContentRestart, the parent's flags go on with bit 1 set.
        ModScreen.showModContent(activity, composer as Composer, updateChangedFlags(parent or 1))
        return Unit
    }
}

/** The finish page's effect: its observer (PageLifecycleObserver kind 0, "ModFinishPage") while shown. */
class ModFinishLifecycleEffect(val lifecycleOwner: LifecycleOwner, val activity: MainActivity) : (Any?) -> Any {
    override fun invoke(effectScope: Any?): Any {
        val observer = PageLifecycleObserver(activity, 0)
        // The same observer instance is added here and removed on dispose, so leaving the page
        // stops its events.
        lifecycleOwner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/** Removes the guide page's observer when its effect leaves. */
class GuideLifecycleObserverDisposable(val owner: LifecycleOwner, val observer: GuideObserver) : q0.f0_2 {
    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
