// Stand-in for a shrunk AppLovin SDK internal class.
package com.applovin.impl

class v2_2 {
    companion object {
        @JvmStatic fun j(listener: com.applovin.mediation.MaxAdReviewListener, adUnitId: String, ad: com.applovin.mediation.MaxAd) {}
    }
}
