package app.core

import androidx.lifecycle.LifecycleOwner

/**
 * What a callback's handler does on back: the callback handles it. owner is null for a callback
 * added without one.
 */
class NavigationHandler(@JvmField val owner: LifecycleOwner?, @JvmField val callback: OnBackPressedCallback) {
    fun onBack() {
        callback.handleOnBackPressed()
    }
}
