// Stand-in for a shrunk Mintegral SDK internal image helper: a declaration of the static a merged
// lambda calls.
package com.mbridge.msdk.config.dynamic.utils.image

import android.widget.ImageView

class b_2 {
    companion object {
        @JvmStatic fun i(view: ImageView, shape: com.mbridge.msdk.video.dynview.shape.a_2) {}
    }
}
