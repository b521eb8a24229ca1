package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens non-video content an MRAID creative asks for: the url in a viewer app. */
class ContentOpener(
    val controller: MraidController,
    val url: String,
    val context: Context,
    val host: MraidHost,
    val kind: Int
) : Runnable {
    override fun run() {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this url; nothing to open.
        }
    }
}
