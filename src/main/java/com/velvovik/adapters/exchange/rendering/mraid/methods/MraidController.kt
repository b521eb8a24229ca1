package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.content.Context

/**
 * The MRAID side of a rendered creative, with the members MraidListener's MRAID branch uses:
 * its context and the player that plays video content. Nothing in the tree constructs that branch.
 */
class MraidController(@JvmField val context: Context?, @JvmField val player: Player) {
    /** Plays a video the creative opens. */
    fun interface Player {
        fun playVideo(url: String)
    }
}

/** The host view of an MRAID creative, handed to the content it opens. */
interface MraidHost
