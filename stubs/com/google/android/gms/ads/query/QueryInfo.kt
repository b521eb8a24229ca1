// Stand-in for Google Mobile Ads' bidding signals (com.google.android.gms.ads.query, AdFormat):
// generate() answers a fresh opaque query string on the main looper.
package com.google.android.gms.ads.query

import android.content.Context
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import java.util.UUID

class QueryInfo private constructor(val query: String) {
    companion object {
        @JvmStatic
        fun generate(context: Context, format: AdFormat, request: AdRequest, callback: QueryInfoGenerationCallback) {
            MobileAds.main.post { callback.onSuccess(QueryInfo("${format.name}:${UUID.randomUUID()}")) }
        }
    }
}

abstract class QueryInfoGenerationCallback {
    open fun onSuccess(queryInfo: QueryInfo) {}
    open fun onFailure(errorMessage: String) {}
}
