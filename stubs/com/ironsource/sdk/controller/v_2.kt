// Stand-in for a shrunk ironSource SDK internal controller class: a declaration of the static a merged
// lambda calls.
package com.ironsource.sdk.controller

class v_2 {
    companion object {
        @JvmStatic fun b(controller: v_2) {}
    }
}
