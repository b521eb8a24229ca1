package com.velvovik.adapters.ysonetwork

import com.velvovik.mediation.core.RewardedAdRequest

/**
 * A rewarded YSO ad: loaded with rewardedLoad and shown like the interstitial, whose close reports
 * the reward before the dismissal.
 */
class YsoRewardedAd(request: RewardedAdRequest) : YsoInterstitialAd(request)
