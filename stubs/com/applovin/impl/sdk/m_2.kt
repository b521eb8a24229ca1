// Stand-in for AppLovin's internal SDK class with the package-name override field
// (shrunk name com.applovin.impl.sdk.m_2, static field j set by reflection).
package com.applovin.impl.sdk

class m_2 {
    companion object {
        @JvmField
        var j: String? = null

        @JvmStatic fun d(sdk: m_2, listener: com.applovin.sdk.AppLovinBidTokenCollectionListener) {}
    }
}
