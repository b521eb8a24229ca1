// Stand-in for AppLovin's MaxReward implementation (com.applovin.impl.mediation.MaxRewardImpl).
package com.applovin.impl.mediation

import com.applovin.mediation.MaxReward

/**
 * The reward here carries no label or amount, unlike AppLovin's MaxReward, which exposes both.
 */
class MaxRewardImpl private constructor() : MaxReward {
    companion object {
        @JvmStatic
        fun createDefault(): MaxReward = MaxRewardImpl()
    }
}
