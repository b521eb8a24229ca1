// Stand-in for a shrunk Mintegral SDK internal shape class (declaration).
package com.mbridge.msdk.video.dynview.shape

open class a_2
