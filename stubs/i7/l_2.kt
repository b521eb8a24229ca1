// Stand-in for androidx.navigationevent's platform input (shrunk i7.l_2): while its priority has an
// enabled handler, it keeps an OnBackInvokedCallback registered with the window's dispatcher at the
// given platform priority, and passes each back invocation on.
package i7

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

open class l_2(private val platform: OnBackInvokedDispatcher, private val platformPriority: Int) : h_2() {
    private val callback = OnBackInvokedCallback { dispatchBackCompleted() }

    override fun b(enabled: Boolean) {
        if (enabled) {
            platform.registerOnBackInvokedCallback(platformPriority, callback)
        } else {
            platform.unregisterOnBackInvokedCallback(callback)
        }
    }
}
