/*
 * Turns QUIC on or off on the given engine builder, in place.
 */
package app.core;

import android.net.http.HttpEngine;

public final class HttpEngineQuicHelper {
    public static void setEnableQuic(HttpEngine.Builder builder, boolean enabled) {
        builder.setEnableQuic(enabled);
    }
}
