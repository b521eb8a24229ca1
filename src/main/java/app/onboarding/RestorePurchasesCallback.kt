package app.onboarding

import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication

/**
 * Customer info handler: marks the user as subscribed when a subscription is active,
 * otherwise restores purchases. Sets the state holder to true in both cases.
 */
class RestorePurchasesCallback(
    val activity: MainActivity,
    val stateHolder: q0.q1_2,
) : (CustomerInfo) -> Unit {
    override fun invoke(info: CustomerInfo) {
        val empty = info.activeSubscriptions.isEmpty()
        // An empty activeSubscriptions list leaves isSubs unchanged and starts a restore instead.
        if (!empty) {
            Log.d("sam", "pzuotxApzuotx.isSubs = true")
            SwordApplication.isBlocked = true
            PageContentHelperH.onSubscribed(activity)
        } else {
            Purchases.sharedInstance.restorePurchases(
                NavRestoreCallback(activity)
            )
        }
        // This is set on both paths, without waiting for NavRestoreCallback to receive the restore
        // result.
        stateHolder.value = true
    }
}
