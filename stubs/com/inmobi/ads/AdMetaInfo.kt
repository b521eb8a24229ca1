// Stand-in for the InMobi SDK's load result types (com.inmobi.ads): AdMetaInfo and
// InMobiAdRequestStatus, and the load rule shared by banner, interstitial and native: a load fails
// with NO_FILL when the SDK is not initialized, the placement id is not positive, or the bid markup
// is empty or starts with "nofill". A loaded ad's bid is 1.0 unless loaded from markup (0).
package com.inmobi.ads

import android.os.Handler
import android.os.Looper
import com.inmobi.sdk.InMobiSdk

class AdMetaInfo(val creativeID: String, val bid: Double)

class InMobiAdRequestStatus(val statusCode: StatusCode, val message: String) {
    enum class StatusCode {
        NO_ERROR, NO_FILL, NETWORK_UNREACHABLE, REQUEST_INVALID, MISSING_REQUIRED_DEPENDENCIES,
        MONETIZATION_DISABLED, CALLED_FROM_WRONG_THREAD, CONFIGURATION_ERROR, AD_NO_LONGER_AVAILABLE
    }
}

/** One placement's load: fetch (bid info), then load (ready); preload stops after the fetch. */
internal class InMobiLoad(
    private val placementId: Long,
    private val fetched: (AdMetaInfo) -> Unit,
    private val loaded: (AdMetaInfo) -> Unit,
    private val failed: (InMobiAdRequestStatus) -> Unit,
) {
    private val main = Handler(Looper.getMainLooper())
    private var info: AdMetaInfo? = null
    var ready = false; private set

    private fun status(markup: ByteArray?): InMobiAdRequestStatus? {
        val text = markup?.let { String(it) }
        return when {
            !InMobiSdk.isSDKInitialized() -> InMobiAdRequestStatus(
                InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES, "SDK not initialized")
            placementId <= 0 || text != null && (text.isEmpty() || text.startsWith("nofill")) ->
                InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill")
            else -> null
        }
    }

    fun load(markup: ByteArray?) = fetch(markup, true)

    fun preload() = fetch(null, false)

    fun loadPreloaded() {
        val meta = info
        main.post {
            if (meta == null) failed(InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE, "Nothing preloaded"))
            else { ready = true; loaded(meta) }
        }
    }

    private fun fetch(markup: ByteArray?, thenLoad: Boolean) {
        val error = status(markup)
        val meta = AdMetaInfo("im-$placementId", if (markup != null) 0.0 else 1.0)
        main.post {
            if (error != null) { failed(error); return@post }
            info = meta
            fetched(meta)
            if (thenLoad) { ready = true; loaded(meta) }
        }
    }

    fun consume(): AdMetaInfo? = info.takeIf { ready }.also { ready = false }
}

class PreloadManager internal constructor(private val load: InMobiLoad) {
    fun preload() = load.preload()
    fun load() = load.loadPreloaded()
}
