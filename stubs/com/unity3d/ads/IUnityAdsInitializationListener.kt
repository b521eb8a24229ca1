// Stand-in for Unity Ads IUnityAdsInitializationListener (public API name; ad network).
package com.unity3d.ads

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
}
