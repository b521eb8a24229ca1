// Stand-in for LevelPlay's ad info (com.unity3d.mediation.LevelPlayAdInfo).
package com.unity3d.mediation

class LevelPlayAdInfo(val adUnitId: String, val auctionId: String, private val adNetwork: String, val instanceName: String) {
    fun getAdNetwork() = adNetwork
}
