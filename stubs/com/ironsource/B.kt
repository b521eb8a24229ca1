// Stand-in for a shrunk ironSource SDK internal class: only the static that a merged runnable
// (applovin/CallbackRunnable kind 1) calls; it does nothing here.
package com.ironsource

class B {
    companion object {
        @JvmStatic fun e(target: B) {}
    }
}
