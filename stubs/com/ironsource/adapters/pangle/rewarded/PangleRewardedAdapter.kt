// Stand-in for ironSource's Pangle rewarded adapter (ad network) with the shrunk static it calls.
package com.ironsource.adapters.pangle.rewarded

class PangleRewardedAdapter {
    companion object {
        @JvmStatic fun b(adapter: PangleRewardedAdapter, activity: android.app.Activity) {}
        @JvmStatic fun a(placementId: String, request: com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest, adapter: PangleRewardedAdapter) {}
    }
}
