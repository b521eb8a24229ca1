package levelplay

import com.velvovik.mediation.core.MediationAd
import com.unity3d.mediation.LevelPlayAdInfo
import logging.AdLog

/**
 * Marks an ad loaded by LevelPlay with the auction's id as its creative id; the winning network is
 * logged under the source's name.
 */
fun setLevelPlayInfo(loaded: MediationAd, info: LevelPlayAdInfo, network: String?, sourceName: String) {
    loaded.creativeId = info.auctionId
    if (AdLog.isLoggable(loaded, 3)) AdLog.log(loaded, "$sourceName: LevelPlay loaded from $network", 3)
}
