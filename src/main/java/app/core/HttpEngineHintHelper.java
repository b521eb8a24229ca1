/*
 * Adds one QUIC hint (host, port, alternate port) to the given engine builder.
 */
package app.core;

import android.net.http.HttpEngine;

public final class HttpEngineHintHelper {
    public static void applyQuicHint(HttpEngine.Builder builder, String arg, int arg2, int arg3) {
        builder.addQuicHint(arg, arg2, arg3);
    }
}
