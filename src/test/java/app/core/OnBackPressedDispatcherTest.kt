/*
 * Drives OnBackPressedDispatcher through a fake window dispatcher and hand-set lifecycles to show
 * which callback a back press reaches. The fake keeps registrations by identity and hands each
 * press to the entry with the highest priority. Owners change state between presses, and the
 * expected list records which callback handled each press.
 */
package app.core

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnBackPressedDispatcherTest {
    /**
     * createUnsafe skips the main-thread check, so the test can set states directly.
     */
    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        val registry = LifecycleRegistry.createUnsafe(this).apply {
            currentState = Lifecycle.State.CREATED
            currentState = state
        }
        override val lifecycle: Lifecycle get() = registry
    }

    // The window's back dispatcher: keeps what is registered, the highest priority first.
    private class Window : OnBackInvokedDispatcher {
        val callbacks = ArrayList<Pair<Int, OnBackInvokedCallback>>()
        override fun registerOnBackInvokedCallback(priority: Int, callback: OnBackInvokedCallback) {
            // Registering a callback again replaces its entry rather than adding a second one.
            callbacks.removeAll { it.second === callback }
            callbacks += priority to callback
        }
        override fun unregisterOnBackInvokedCallback(callback: OnBackInvokedCallback) {
            callbacks.removeAll { it.second === callback }
        }
        /**
         * maxBy throws on an empty list, so a press needs at least one registered callback.
         */
        fun back() = callbacks.maxBy { it.first }.second.onBackInvoked()
    }

    @Test
    fun backGoesToLastEnabledCallbackOfStartedOwners() {
        val pressed = ArrayList<String>()
        val dispatcher = OnBackPressedDispatcher { pressed += "fallback" }
        val window = Window()
        // No callback has been added yet, so nothing is registered on the window.
        dispatcher.registerOnBackInvoked(window)
        assertTrue(window.callbacks.isEmpty())

        val first = Owner(Lifecycle.State.RESUMED)
        val second = Owner(Lifecycle.State.CREATED)
        dispatcher.addCallback(first, FunctionBackCallback { pressed += "first" })
        dispatcher.addCallback(first, object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() { pressed += "disabled" }
        })
        dispatcher.addCallback(second, FunctionBackCallback { pressed += "second" })
        dispatcher.addCallback(Owner(Lifecycle.State.DESTROYED), FunctionBackCallback { pressed += "destroyed" })
        // The press goes to first: the later callback on that owner is disabled, second's owner is
        // only CREATED, and the destroyed owner's callback never counts.
        window.back()
        second.registry.currentState = Lifecycle.State.STARTED
        // With its owner STARTED, second, the callback added last, takes the press.
        window.back()
        second.registry.currentState = Lifecycle.State.CREATED
        // Back at CREATED, second drops out and first handles the press again.
        window.back()
        second.registry.currentState = Lifecycle.State.DESTROYED
        first.registry.currentState = Lifecycle.State.DESTROYED
        // Once every owner is destroyed, the dispatcher has nothing left registered on the window.
        assertTrue(window.callbacks.isEmpty())
        // With no callback enabled, a back press from another input goes to the fallback.
        val keys = object : i7.h_2() { fun back() = dispatchBackCompleted() }
        dispatcher.getImplLazy().helper.b(keys)
        keys.back()
        assertEquals(listOf("first", "second", "first", "fallback"), pressed)
    }
}
