// Stand-in for the Mintegral interstitial handlers (com.mbridge.msdk.newinterstitial.out).
package com.mbridge.msdk.newinterstitial.out

import android.app.Activity
import android.content.Context
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.strategy.base.BidAdHandler
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler

interface NewInterstitialListener {
    fun onAdClicked(ids: MBridgeIds)
    fun onAdClose(ids: MBridgeIds, info: RewardInfo)
    fun onAdCloseWithNIReward(ids: MBridgeIds, info: RewardInfo)
    fun onAdShow(ids: MBridgeIds)
    fun onEndcardShow(ids: MBridgeIds)
    fun onLoadCampaignSuccess(ids: MBridgeIds)
    fun onResourceLoadFail(ids: MBridgeIds, message: String)
    fun onResourceLoadSuccess(ids: MBridgeIds)
    fun onShowFail(ids: MBridgeIds, message: String)
    fun onVideoComplete(ids: MBridgeIds)
}

class MBNewInterstitialHandler(context: Context, placementId: String, unitId: String) :
    NonBidAdHandler(placementId, unitId) {
    fun load() = loadWith(null)
    fun isReady() = ready
    /**
     * The activity is ignored here and no ad is opened; the stub only posts callbacks, while the
     * real handler shows a full-screen ad.
     */
    fun show(activity: Activity) = showReady()
    fun show() = showReady()
}

class MBBidNewInterstitialHandler(context: Context, placementId: String, unitId: String) :
    BidAdHandler(placementId, unitId) {
    fun loadFromBid(token: String) = loadWith(token)
    fun isBidReady() = ready
    fun showFromBid(activity: Activity) = showReady()
    fun showFromBid() = showReady()
}
