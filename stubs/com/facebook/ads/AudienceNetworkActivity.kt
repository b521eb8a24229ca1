// Stand-in for Audience Network's full-screen ad activity, bidder token and SDK version
// (com.facebook.ads.AudienceNetworkActivity, BidderTokenProvider, BuildConfig).
package com.facebook.ads

import android.app.Activity
import android.content.Context
import java.util.UUID

class AudienceNetworkActivity : Activity()

object BidderTokenProvider {
    /** A fresh opaque bidder token. */
    @JvmStatic
    fun getBidderToken(context: Context): String = UUID.randomUUID().toString()
}

object BuildConfig {
    const val VERSION_NAME = "6.20.0"
}
