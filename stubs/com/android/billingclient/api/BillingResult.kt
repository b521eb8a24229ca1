// Stands for Google Play Billing's BillingResult (served only as an AAR): a response code and its
// debug message.
package com.android.billingclient.api

class BillingResult(val responseCode: Int, val debugMessage: String)
