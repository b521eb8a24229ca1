package app.core

import androidx.navigationevent.NavigationEventHandler

/**
 * A back-press callback. Each addCallback wraps it in an EventHandler: the handler is enabled only
 * while both the callback (from its constructor) and its owner's lifecycle allow it, and removing
 * the handler runs the closeables added to the callback.
 */
abstract class OnBackPressedCallback(@JvmField val enabled: Boolean) {
    private val closeables = ArrayList<() -> Unit>()

    abstract fun handleOnBackPressed()

    fun addCloseable(closeable: () -> Unit) {
        closeables += closeable
    }

    fun createNavigationEventHandler(navigation: NavigationHandler): EventHandler = EventHandler(navigation)

    inner class EventHandler(@JvmField val navigation: NavigationHandler) : NavigationEventHandler() {
        private var active = true

        fun setEnabled(enabled: Boolean) {
            active = enabled
            enabledChanged()
        }

        override fun isEnabled(): Boolean = active && enabled

        override fun onBackCompleted() {
            navigation.onBack()
        }

        fun remove() {
            removeFromDispatcher()
            closeables.toList().forEach { it() }
            closeables.clear()
        }
    }
}
