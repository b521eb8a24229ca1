// Stand-in for a Unity Ads internal class with the shrunk static it calls.
package com.unity3d.services.ads.operation.show

class ShowOperationState {
    companion object {
        @JvmStatic fun a(state: ShowOperationState) {}
        @JvmStatic fun d(state: ShowOperationState, completion: com.unity3d.ads.UnityAds.UnityAdsShowCompletionState) {}
    }
}
