// Stand-in for ironSource Logger (ad network).
package com.ironsource.sdk.utils

object Logger {
    @JvmStatic fun i(tag: String, message: String) {}
}
