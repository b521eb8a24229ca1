package app.onboarding

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.ReceiveCustomerInfoCallback
import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication

/** Restore answer on the subscription page: a restored subscription turns the flag on and goes on. */
class NavRestoreCallback(private val activity: MainActivity) : ReceiveCustomerInfoCallback {
    override fun onReceived(customerInfo: CustomerInfo) {
        if (customerInfo.activeSubscriptions.isNotEmpty()) {
            SwordApplication.isBlocked = true
            PageContentHelperH.onSubscribed(activity)
        }
    }

    override fun onError(error: PurchasesError) {}
}
