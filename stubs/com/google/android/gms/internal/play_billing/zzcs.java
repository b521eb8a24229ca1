// Stand-in for Google Play Billing's internal future callback (shrunk): success and failure of an async call.
package com.google.android.gms.internal.play_billing;

public interface zzcs {
    void zzb(Object result);

    void zza(Throwable error);
}
