// Stand-in for a shrunk ironSource SDK internal class: a declaration of the static a merged lambda calls.
package com.ironsource

import com.unity3d.mediation.LevelPlayInitListener

class ub_2 {
    companion object {
        @JvmStatic fun b(listener: LevelPlayInitListener, value: Va) {}
    }
}
