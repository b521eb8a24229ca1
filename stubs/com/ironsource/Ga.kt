// Stand-in for a shrunk ironSource SDK internal class.
package com.ironsource

class Ga {
    companion object {
        @JvmStatic fun e(target: Ga) {}
    }
}
