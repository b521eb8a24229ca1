// Stand-in for Google Play Billing's BillingClient (not on Maven Central): type only, as merged branches pass it on.
package com.android.billingclient.api;

public abstract class BillingClient {
}
