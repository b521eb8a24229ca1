// Stand-in for ironSource's Pangle rewarded adapter (ad network) with the shrunk static it calls.
package com.ironsource.adapters.pangle.rewarded

class PangleRewardedAdapter {
    companion object {
        @JvmStatic fun b(adapter: PangleRewardedAdapter, activity: android.app.Activity) {}
    }
}
