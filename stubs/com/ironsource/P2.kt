// Stand-in for a shrunk ironSource SDK internal class: a declaration of the static a merged lambda calls.
package com.ironsource

class P2 {
    companion object {
        @JvmStatic fun g(value: P2) {}
    }
}
