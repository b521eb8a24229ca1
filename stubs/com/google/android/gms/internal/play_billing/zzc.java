// Stand-in for Google Play Billing's internal logger (shrunk): the member only a merged branch calls.
package com.google.android.gms.internal.play_billing;

public final class zzc {
    public static void zzo(String tag, String message, Throwable error) {
    }
}
