// Stand-in for a Unity Ads internal listener.
package com.unity3d.services.ads.token

interface INativeTokenGeneratorListener {
    fun onReady(token: String)
}
