// Stand-in for a shrunk Mintegral SDK internal class: a declaration of the static a merged lambda calls.
package com.mbridge.msdk.config.component.status

class b_2 {
    companion object {
        @JvmStatic fun a(status: b_2) {}
    }
}
