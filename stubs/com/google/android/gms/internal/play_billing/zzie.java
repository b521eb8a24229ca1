// Stand-in for Google Play Billing's internal logging reasons (shrunk): the values only a merged branch names.
package com.google.android.gms.internal.play_billing;

public enum zzie {
    LICENSE_TESTER_BILLING_OVERRIDE,
    BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT,
    BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
}
