// Stands for a shrunk Play Billing internal (com.android.billingclient.api.h_2, the billing
// client) that only a merged branch of the SDK's manager class calls: it keeps the results it is
// told of.
package com.android.billingclient.api

import com.google.android.gms.internal.play_billing.zzie

class h_2 {
    val reported = ArrayList<Pair<Int, BillingResult>>()

    fun N(requestCode: Int, result: BillingResult, reason: zzie) {
        reported.add(requestCode to result)
    }
}
