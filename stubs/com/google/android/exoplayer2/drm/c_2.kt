// Stand-in for a shrunk ExoPlayer 2 DRM listener interface (inside an ad SDK).
package com.google.android.exoplayer2.drm

interface c_2
