// Stand-in for androidx.activity's ComponentActivity (served only as AAR): an Activity that is a
// LifecycleOwner, its lifecycle (lifecycle-runtime's LifecycleRegistry) driven by its own callbacks, and
// that holds the composition setContent gives it and the back handlers registered in it.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.Composition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class ComponentActivity : Activity(), LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry

    /** The content set by setContent: its composition holds the current screen. */
    var composition: Composition? = null

    /** Back handlers, most recent last: the last enabled one gets a back press. */
    val backHandlers = ArrayList<BackHandlerEntry>()

    class BackHandlerEntry(var enabled: Boolean, var onBack: Function0<*>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        composition?.dispose()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val handler = backHandlers.lastOrNull { it.enabled }
        if (handler != null) handler.onBack() else @Suppress("DEPRECATION") super.onBackPressed()
    }
}
