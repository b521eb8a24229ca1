// Stands for a shrunk Play Billing internal (com.android.billingclient.api.i_2, the prepared
// BillingResults) that only a merged branch of the SDK's manager class reads.
package com.android.billingclient.api

object i_2 {
    /** The result for a failed billing override call. */
    @JvmField
    val F = BillingResult(6, "An internal error occurred.")

    @JvmStatic
    fun a(responseCode: Int, message: String) = BillingResult(responseCode, message)
}
