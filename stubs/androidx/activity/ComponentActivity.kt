// Stand-in for androidx.activity's ComponentActivity (served only as AAR): an Activity that is a
// LifecycleOwner, its lifecycle (lifecycle-runtime's LifecycleRegistry) driven by its own callbacks, and
// that holds the composition setContent gives it and the back handlers registered in it. Back presses
// go through its back-press dispatcher (app/core's copy of androidx.activity's), registered with the
// window's back dispatcher on create; with no enabled callback there, the back handlers, then finish.
package androidx.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.core.LifecycleObserverAdapter
import app.core.OnBackPressedDispatcher
import app.core.SwitchingSupplier
import app.core.SwitchingTaskRunnable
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

    /** Back presses from onBackPressed, as an input of the dispatcher below. */
    private val backInput = object : i7.h_2() {
        fun back() = dispatchBackCompleted()
    }

    val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        (SwitchingSupplier(this, 0).invoke() as OnBackPressedDispatcher).also { dispatcher ->
            val register = SwitchingTaskRunnable(0, this, dispatcher)
            if (Looper.myLooper() == Looper.getMainLooper()) register.run() else Handler(Looper.getMainLooper()).post(register)
            dispatcher.getImplLazy().helper.b(backInput)
        }
    }

    private fun defaultBack() {
        val handler = backHandlers.lastOrNull { it.enabled }
        if (handler != null) handler.onBack() else @Suppress("DEPRECATION") super.onBackPressed()
    }

    /** The report-fully-drawn executor's shrunk type: its pending runnable c. */
    class e_2 {
        @JvmField var c: Runnable? = null
    }

    companion object {
        // Shrunk statics of the real ComponentActivity that only merged lambdas of app/core call:
        // declarations only.
        @JvmStatic fun c(activity: ComponentActivity): Any? = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun d(activity: ComponentActivity): Any? = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun e(activity: ComponentActivity): Bundle = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun g(activity: ComponentActivity): Any? = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun h(activity: ComponentActivity) {}
        @JvmStatic fun i(activity: ComponentActivity): Any? = throw UnsupportedOperationException("stand-in")
        @JvmStatic fun k(activity: ComponentActivity) {}
        @JvmStatic fun l(activity: ComponentActivity): Any? = throw UnsupportedOperationException("stand-in")

        /** The dispatcher's fallback. */
        @JvmStatic
        fun performDefaultBack(activity: ComponentActivity) = activity.defaultBack()

        /** Registers the dispatcher with the window's back dispatcher once the activity is created. */
        @JvmStatic
        fun b(activity: ComponentActivity, dispatcher: OnBackPressedDispatcher) =
            activity.lifecycle.addObserver(LifecycleObserverAdapter(activity, dispatcher))

        @JvmStatic
        fun f(dispatcher: OnBackPressedDispatcher, activity: ComponentActivity, owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                dispatcher.registerOnBackInvoked(activity.onBackInvokedDispatcher)
            }
        }
    }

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
        onBackPressedDispatcher
        backInput.back()
    }
}
