// Stand-in for a shrunk Mintegral SDK internal class.
package com.mbridge.msdk.config.component.info.provider.subprovider

class a_2 {
    companion object {
        @JvmStatic fun a(provider: a_2, listener: com.mbridge.msdk.config.component.info.provider.listener.a_2) {}
    }
}
