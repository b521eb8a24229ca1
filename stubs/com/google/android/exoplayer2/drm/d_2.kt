// Stand-in for a shrunk ExoPlayer 2 DRM interface (inside an ad SDK): its releasable reference.
package com.google.android.exoplayer2.drm

interface d_2 {
    interface b_2 {
        fun release()
    }
}
