// Stand-in for Google Play Billing's BillingResult (not on Maven Central): the result a billing call reports.
package com.android.billingclient.api;

public final class BillingResult {
}
