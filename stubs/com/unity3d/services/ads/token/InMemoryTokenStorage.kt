// Stand-in for a Unity Ads internal class with the shrunk static it calls.
package com.unity3d.services.ads.token

class InMemoryTokenStorage {
    companion object {
        @JvmStatic fun a(token: String) {}
    }
}
