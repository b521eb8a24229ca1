/*
 * A back callback, enabled from construction, that passes each back press to the given function
 * with itself as the argument.
 */
package app.core

class FunctionBackCallback(val onPressed: (OnBackPressedCallback) -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onPressed(this)
    }
}
