// Stands for Play Billing internals (com.google.android.gms.internal.play_billing) that only a
// merged branch of the SDK's manager class uses: the override-call callback, its reasons and the
// billing log.
package com.google.android.gms.internal.play_billing

interface zzcs {
    fun zzb(adjustment: Any?)
    fun zza(error: Throwable)
}

enum class zzie {
    LICENSE_TESTER_BILLING_OVERRIDE,
    BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT,
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
}

object zzc {
    @JvmStatic
    fun zzo(tag: String, message: String, error: Throwable) {
        android.util.Log.w(tag, message, error)
    }
}
