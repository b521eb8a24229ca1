/*
 * One callable type with two behaviours, chosen by kind. The one-argument constructor sets kind 0,
 * which reads a RevenueCat CustomerInfo from the second argument and sets
 * SwordApplication.isBlocked to true when any subscription is active. The two-argument constructor
 * sets kind 1, which calls showOnboarding with the activity.
 */
package app.onboarding

import androidx.compose.runtime.Composer
import com.revenuecat.purchases.CustomerInfo
import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication as pzuotxApzuotx

class PurchaseHandler : Function2<Any?, Any?, Any?> {
    val kind: Int
    val activity: MainActivity

    constructor(activity: MainActivity) {
        kind = 0
        this.activity = activity
    }

    constructor(activity: MainActivity, i: Int) {
        kind = 1
        this.activity = activity
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val customerInfo = second as CustomerInfo
                // An empty activeSubscriptions set leaves isBlocked as it was; this branch never
                // sets it to false.
                if (!customerInfo.activeSubscriptions.isEmpty()) {
                    pzuotxApzuotx.isBlocked = true
                }
                return Unit
            }

            else -> {
                val composer = first as Composer
                val flags = am.k_2.i(1)
                showOnboarding(activity)
                return Unit
            }
        }
    }
}
