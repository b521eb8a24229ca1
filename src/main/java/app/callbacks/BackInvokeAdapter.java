/*
 * Bridges the platform back callback to a stored listener: each back invocation passes that
 * listener to the listener type's static b helper.
 */
package app.callbacks;

import android.window.OnBackInvokedCallback;

import com.vungle.ads.internal.ui.l_2;

public final class BackInvokeAdapter implements OnBackInvokedCallback {
    public final l_2 listener;

    public BackInvokeAdapter(l_2 listener) {
        this.listener = listener;
    }

    public final void onBackInvoked() {
        l_2.b(this.listener);
    }
}
