package app.billing

import com.revenuecat.purchases.PurchasesError

/**
 * Error callbacks of customer info requests; kind selects the body.
 * Kind 1: the customer info request failed; the user stays unsubscribed.
 */
class CustomerInfoHandler(private val kind: Int) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
    }
}
