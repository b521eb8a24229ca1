/*
 * Returns true only for an OnBackInvokedCallback instance; null gives false.
 */
package app.callbacks;

import android.window.OnBackInvokedCallback;

public final class BackCallbackChecks {
    public static boolean isBackCallback(Object obj) {
        return obj instanceof OnBackInvokedCallback;
    }
}
