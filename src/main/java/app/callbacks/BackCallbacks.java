/*
 * Registers the adapter on the given dispatcher at priority 0, the platform's default
 * back-callback priority.
 */
package app.callbacks;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbacks {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackInvokeAdapter backInvokeAdapter) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, backInvokeAdapter);
    }
}
