// Stand-in for Unity/ironSource RewardedAdLoader (ad network) with the shrunk static it calls.
package com.unity3d.ironsourceads.rewarded

class RewardedAdLoader {
    companion object {
        @JvmStatic fun b(target: com.ironsource.Bb) {}
    }
}
