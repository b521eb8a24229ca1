package ads

import com.velvovik.internal.content.screen.AppOpenAd2
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.sdk.AdFormat

/** One app-open ad of a CAS id: the screen ad that loads and shows it. */
class AdSession(casId: String?) {

    @JvmField
    val screenAd: FullScreenAd = AppOpenAd2(AdFormat.APP_OPEN, casId ?: "")

    /** The screen ad, as the app drives it (listeners and load). */
    val content: FullScreenAd
        get() = screenAd
}
