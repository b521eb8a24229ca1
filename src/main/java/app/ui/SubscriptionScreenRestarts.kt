/*
 * Two Function2 objects that call a SubscriptionScreenKt composable again with the arguments they
 * hold, when Compose calls them with a composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.landato.sword.MainActivity

/** Restart lambda of SubscriptionScreenKt.showBenefit. */
class AdContent(private val text: String, private val parent: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The composer argument is cast to Composer, and the changed argument is not read.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // parent or 1 sets bit 0 of the stored mask, which makes the body run again instead of
        // being skipped. updateChangedFlags then adapts the mask for the new call.
        SubscriptionScreenKt.showBenefit(text, composer as Composer, updateChangedFlags(parent or 1))
        return Unit
    }
}

/** Restart lambda of SubscriptionScreenKt.showSubscriptionContent. */
class SubscriptionScreenRestart(
    private val activity: MainActivity,
    private val priceLabel: String,
    private val onClose: Function0<*>,
    private val onSubscribe: Function0<*>,
    private val parent: Int,
    private val restartParam: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // restartParam is passed through unchanged as the last argument.
        SubscriptionScreenKt.showSubscriptionContent(
            activity, priceLabel, onClose, onSubscribe, composer as Composer, updateChangedFlags(parent or 1), restartParam
        )
        return Unit
    }
}
