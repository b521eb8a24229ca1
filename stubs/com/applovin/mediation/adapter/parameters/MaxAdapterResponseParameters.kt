// Stand-in for the AppLovin MAX custom-network load parameters
// (com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters).
package com.applovin.mediation.adapter.parameters

import android.os.Bundle

interface MaxAdapterResponseParameters {
    val adUnitId: String
    val thirdPartyAdPlacementId: String
    val customParameters: Bundle
    val localExtraParameters: Map<String, Any?>?
}
