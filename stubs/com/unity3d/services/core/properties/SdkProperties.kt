// Stand-in for a Unity Ads internal class: a declaration of the static a merged lambda calls.
package com.unity3d.services.core.properties

import com.unity3d.ads.InitializationListener

object SdkProperties {
    @JvmStatic fun d(listener: InitializationListener, code: Int, message: String) {}
}
