// Stand-in for a shrunk Maticoo SDK internal task.
package com.maticoo.sdk.core.imp.video

class b_2(controller: app.playback.PlaybackController) : Runnable {
    override fun run() {}
}
