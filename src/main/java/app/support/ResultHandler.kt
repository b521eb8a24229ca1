package app.support

import com.revenuecat.purchases.PurchasesError

/**
 * Error callbacks of billing requests; kind selects the body.
 * Kind 1: the offerings request failed; the default price stays.
 */
class ResultHandler(private val kind: Int) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
    }
}
