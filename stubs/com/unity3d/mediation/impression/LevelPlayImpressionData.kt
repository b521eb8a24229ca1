// Stand-in for LevelPlay's impression data (com.unity3d.mediation.impression).
package com.unity3d.mediation.impression

class LevelPlayImpressionData(val adUnitId: String, val adNetwork: String, val revenue: Double)

interface LevelPlayImpressionDataListener {
    fun onImpressionSuccess(impressionData: LevelPlayImpressionData)
}
