// Stand-in for a shrunk Google Play Billing internal (billing result constants and factory): the members only a merged branch uses.
package com.android.billingclient.api;

public final class i_2 {
    public static BillingResult F;

    public static BillingResult a(int code, String message) {
        throw new UnsupportedOperationException("stand-in");
    }
}
