package app.core

/**
 * This callback is created enabled, and every back press passes it to onPressed so the lambda can
 * act on it.
 */
class FunctionBackCallback(val onPressed: jl.l_2<OnBackPressedCallback, vk.e0_2>) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onPressed(this)
    }
}
