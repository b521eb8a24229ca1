// Stand-in for ironSource IronSourceThreadManager (public-looking name; ad network) with the shrunk static it calls.
package com.ironsource.environment.thread

object IronSourceThreadManager {
    @JvmStatic fun c(block: () -> Unit) {}
}
