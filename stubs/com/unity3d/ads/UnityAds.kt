// Stand-in for Unity Ads UnityAds (ad network; no adapter in the tree uses it): only the show-completion state a merged lambda passes on.
package com.unity3d.ads

object UnityAds {
    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
