// Stands for Play Billing's result listener that only a merged branch of the SDK's manager class
// calls.
package listeners

import com.android.billingclient.api.BillingResult

fun interface ResultListener {
    fun accept(result: BillingResult)
}
