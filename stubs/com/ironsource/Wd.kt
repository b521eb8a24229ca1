// Stand-in for a shrunk ironSource SDK internal class: only the static that a merged runnable
// (applovin/CallbackRunnable kind 2) calls; it does nothing here.
package com.ironsource

class Wd {
    companion object {
        @JvmStatic fun h(target: Wd) {}
    }
}
