package app.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.SubscriptionScreenKt
import org.landato.sword.MainActivity
import org.landato.sword.SwordApplication

/** Host of the subscription screen: its states, its buttons' actions and its page observer. */
object PageContentHelperH {
    @JvmStatic
    fun Content(activity: MainActivity, composer: Composer, changed: Int) {
        val offersLoaded = remember { mutableStateOf(false) }
        val customerLoaded = remember { mutableStateOf(false) }
        val purchaseState = remember { mutableStateOf(false) }
        // Read here so the offerings answer draws the new price.
        offersLoaded.value
        SubscriptionScreenKt.showSubscriptionContent(
            activity,
            SwordApplication.priceLabel,
            remember(activity) { { proceed(activity) } },
            remember(activity) { PurchaseOfferingsAction(activity, purchaseState) },
            composer,
            0,
            0
        )
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = SubscriptionPageObserver(activity, offersLoaded, customerLoaded)
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
    }

    /** An active subscription was found: go on. */
    @JvmStatic
    fun onSubscribed(activity: MainActivity) = proceed(activity)

    /** Leaves the subscription screen for the load screen; back does not return to it. */
    @JvmStatic
    fun proceed(activity: MainActivity) =
        activity.navController.navigate("pzuotxLoadPpzuotx") { popUpTo("pzuotxSubsPpzuotx") { inclusive = true } }
}
