/*
 * No-argument action that first sets the Boolean state to false. It then asks the Purchases
 * singleton for offerings and hands successful results to an OfferingsListener bound to the
 * activity.
 */
package app.onboarding

import app.purchases.OfferingsListener
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith

import org.landato.sword.MainActivity
import androidx.compose.runtime.MutableState

class PurchaseOfferingsAction(
    private val activity: MainActivity,
    private val configFetchState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        configFetchState.value = false
        Purchases.sharedInstance.getOfferingsWith(onSuccess = OfferingsListener(activity))
    }
}
