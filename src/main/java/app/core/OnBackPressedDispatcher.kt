/*
 * Routes back presses to registered callbacks through a lazily built i7.c_2 event dispatcher,
 * which is created with a lambda that runs the optional fallback. addCallback ties each handler's
 * enabled state to a lifecycle owner: it is disabled on registration, enabled at ON_START,
 * disabled at ON_STOP, and removed at ON_DESTROY. registerOnBackInvoked attaches two wrappers
 * around a platform OnBackInvokedDispatcher to the same helper.
 */
package app.core

import android.window.OnBackInvokedDispatcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import i7.q_2

class OnBackPressedDispatcher(val fallback: Runnable?) {
    @JvmField
    val implLazy = lazy(ProvidingSupplier(this, 0))

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle: Lifecycle = owner.lifecycle
        // Nothing is registered for an owner that is already destroyed, so its callback never
        // fires.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val handler: OnBackPressedCallback.EventHandler = onBackPressedCallback.createNavigationEventHandler(NavigationHandler(owner, onBackPressedCallback))
        // The handler starts disabled. addObserver replays lifecycle events up to the current
        // state, so an owner that has already started enables it at once; otherwise it waits for
        // ON_START.
        handler.setEnabled(false)
        i7.c_2.a(getImplLazy().helper, handler)
        val onBackPressedObserver: OnBackPressedObserver = OnBackPressedObserver(handler, this, lifecycle)
        lifecycle.addObserver(onBackPressedObserver)
        // Closing the callback detaches the observer, so a closed callback is no longer toggled by
        // the lifecycle.
        onBackPressedCallback.addCloseable { lifecycle.removeObserver(onBackPressedObserver) }
    }

    fun addCallbackWithoutOwner(onBackPressedCallback: OnBackPressedCallback) {
        // No observer is attached here, so nothing in this class enables, disables or removes this
        // handler with a lifecycle.
        i7.c_2.a(getImplLazy().helper, onBackPressedCallback.createNavigationEventHandler(NavigationHandler(null, onBackPressedCallback)))
    }

    fun getImplLazy(): DispatcherCallback {
        return implLazy.value as DispatcherCallback
    }

    fun registerOnBackInvoked(dispatcher: OnBackInvokedDispatcher) {
        // Two wrappers around the same platform dispatcher are registered, with second arguments 1
        // and 0; the q_2 wrapper also takes 1000000.
        getImplLazy().helper.c(i7.l_2(dispatcher, 0), 1)
        getImplLazy().helper.c(q_2(dispatcher, 1000000), 0)
    }

    constructor() : this(null) {
    }

    inner class DispatcherCallback : i7.h_2() {
        val helper: i7.c_2
        override fun b(enabled: Boolean) {
        }

        init {
            // With the no-argument constructor, fallback is null and this lambda does nothing.
            val eventDispatcher: i7.c_2 = i7.c_2({ fallback?.run() })
            eventDispatcher.b(this)
            helper = eventDispatcher
        }
    }

    class OnBackPressedObserver(handler: OnBackPressedCallback.EventHandler, dispatcher: OnBackPressedDispatcher, lifecycle: Lifecycle) : LifecycleEventObserver {
        val handler: OnBackPressedCallback.EventHandler
        val lifecycle: Lifecycle
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                handler.setEnabled(true)
            } else if (event == Lifecycle.Event.ON_STOP) {
                handler.setEnabled(false)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                // On destroy, both the handler and this observer are removed, so neither outlives
                // the owner.
                handler.remove()
                lifecycle.removeObserver(this)
            }
        }

        init {
            this.handler = handler
            this.lifecycle = lifecycle
        }
    }
}
