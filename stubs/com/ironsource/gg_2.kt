// Stand-in for a shrunk ironSource SDK internal class: a declaration of the static a merged lambda calls.
package com.ironsource

class gg_2 {
    companion object {
        @JvmStatic fun f(value: s9_2, action: Function0<*>) {}
    }
}
