// Stand-in for AppLovin's MaxError implementation (com.applovin.impl.mediation.MaxErrorImpl).
package com.applovin.impl.mediation

import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError

/**
 * An error whose mediated-network message is always empty and whose waterfall is always null in
 * this stub.
 */
class MaxErrorImpl(override val code: Int, override val message: String) : MaxError {
    override val mediatedNetworkErrorMessage: String get() = ""
    override val waterfall: MaxAdWaterfallInfo? get() = null
}
