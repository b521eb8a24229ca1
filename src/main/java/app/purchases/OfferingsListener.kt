/*
 * Answers an offerings fetch by buying the current offering's weekly package through RevenueCat. A
 * successful purchase is passed to a new PurchaseHandler for the same activity.
 */
package app.purchases

import app.onboarding.PurchaseHandler
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import org.landato.sword.MainActivity

/** Offerings answer of the subscribe button: buys the current offering's weekly package. */
class OfferingsListener(private val activity: MainActivity) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // If there is no current offering, or it has no weekly package, this returns and nothing
        // is bought.
        val pkg = offerings.current?.weekly ?: return
        // No onError is passed here, so this class takes no action of its own when a purchase
        // fails.
        Purchases.sharedInstance.purchaseWith(
            PurchaseParams.Builder(activity, pkg).build(),
            onSuccess = { transaction, info -> PurchaseHandler(activity)(transaction, info) }
        )
    }
}
