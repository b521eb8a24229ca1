// Stand-in for a shrunk Google Play Billing internal (the billing client implementation): the member only a merged branch calls.
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzie;

public class h_2 extends BillingClient {
    public void N(int code, BillingResult result, zzie reason) {
    }
}
