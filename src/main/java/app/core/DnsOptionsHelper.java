/*
 * Passes the int straight to setPersistHostCache, which changes the builder in place.
 */
package app.core;

import android.net.http.DnsOptions;

public final class DnsOptionsHelper {
    public static void applyPersistHostCache(DnsOptions.Builder builder, int arg) {
        builder.setPersistHostCache(arg);
    }
}
